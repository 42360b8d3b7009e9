// Stand-in for Flutter's MessageCodec (the engine is the host; not served). Messages pass in process,
// so nothing is encoded.
package io.flutter.plugin.common;

public interface MessageCodec<T> {
}
