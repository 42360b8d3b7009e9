/*
 * Registers a factory under the "plugins/qr_capture_view" type, so Flutter code can embed the
 * views that this factory creates.
 */
package com.example.qrcode

import io.flutter.plugin.common.PluginRegistry

class QrcodePlugin {
    companion object {
        @JvmStatic
        fun registerWith(registrar: PluginRegistry.Registrar) {
            registrar.platformViewRegistry()
                .registerViewFactory("plugins/qr_capture_view", QRCaptureViewFactory(registrar))
        }
    }
}
