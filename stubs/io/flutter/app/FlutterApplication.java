// Stand-in for the Flutter embedding's FlutterApplication (the Flutter engine is the host and is not
// served). The real one starts the engine's loader; here the engine is created by FlutterActivity.
package io.flutter.app;

import android.app.Application;

public class FlutterApplication extends Application {
}
