/*
 * Turns a Flutter platform-view request into a live camera preview that decodes QR codes frame by
 * frame. The factory builds one QRCaptureView per view id and passes it the registrar's messenger,
 * so each view talks on its own channel. Building the view opens the camera, registers the view as
 * its preview callback and starts the preview, so frames arrive as soon as the view exists;
 * dispose undoes these steps in reverse order. Each frame is read as luminance, binarized and
 * handed to the shared QRCodeReader.
 */
package com.example.qrcode

import android.content.Context
import android.hardware.Camera
import android.view.SurfaceView
import android.view.View
import com.google.zxing.BinaryBitmap
import com.google.zxing.PlanarYUVLuminanceSource
import com.google.zxing.ReaderException
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.common.PluginRegistry
import io.flutter.plugin.common.StandardMessageCodec
import io.flutter.plugin.platform.PlatformView
import io.flutter.plugin.platform.PlatformViewFactory

class QRCaptureViewFactory(private val registrar: PluginRegistry.Registrar) :
    PlatformViewFactory(StandardMessageCodec.INSTANCE) {
    override fun create(context: Context, viewId: Int, args: Any?): PlatformView =
        QRCaptureView(context, registrar.messenger(), viewId)
}

/**
 * Reads the camera's preview frames and sends the text of each QR code found in them to the Dart
 * side, as "onCaptured" on the channel "plugins/qr_capture_view_<id>".
 */
class QRCaptureView(context: Context, messenger: BinaryMessenger, viewId: Int) :
    PlatformView, Camera.PreviewCallback {
    private val channel = MethodChannel(messenger, "plugins/qr_capture_view_$viewId")
    private val surface = SurfaceView(context)
    private val reader = QRCodeReader()
    val camera: Camera = Camera.open()
    private val previewSize = camera.parameters.previewSize

    init {
        camera.setPreviewCallback(this)
        camera.startPreview()
    }

    override fun onPreviewFrame(data: ByteArray, camera: Camera) {
        // The crop is the whole frame, from offset 0,0 at full width and height, and is not
        // mirrored. Only the first width*height bytes are read as luminance, so the chroma bytes
        // of an NV21 frame are ignored.
        val source = PlanarYUVLuminanceSource(data, previewSize.width, previewSize.height, 0, 0,
            previewSize.width, previewSize.height, false)
        try {
            channel.invokeMethod("onCaptured", reader.decode(BinaryBitmap(HybridBinarizer(source))).text)
        } catch (e: ReaderException) {
            // No code in this frame.
        } finally {
            reader.reset()
        }
    }

    override fun getView(): View = surface

    override fun dispose() {
        camera.setPreviewCallback(null)
        camera.stopPreview()
        camera.release()
    }
}
