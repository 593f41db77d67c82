/*
 * Stand-in for the device part of play-services-code-scanner: it takes the place of the library's
 * GmsBarcodeScanning on the class path, and the scanner it hands out, instead of opening the
 * camera screen of Google Play services, answers with the code that the system property
 * barcode.scanner.code gives (no code: the scan is cancelled, as when the camera screen is
 * closed). The options, the module install and the Barcode are the library's own classes.
 */
package com.google.mlkit.vision.codescanner;

import android.content.Context;
import com.google.android.gms.common.Feature;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.barcode.common.internal.BarcodeSource;
import java.lang.reflect.Proxy;

public final class GmsBarcodeScanning {
    private GmsBarcodeScanning() {}

    public static GmsBarcodeScanner getClient(Context context) {
        return getClient(context, new GmsBarcodeScannerOptions.Builder().build());
    }

    public static GmsBarcodeScanner getClient(Context context, GmsBarcodeScannerOptions options) {
        return new GmsBarcodeScanner() {
            /** No optional module: ModuleInstall answers at once that there is nothing to install. */
            @Override
            public Feature[] getOptionalFeatures() {
                return new Feature[0];
            }

            @Override
            public Task<Barcode> startScan() {
                String code = System.getProperty("barcode.scanner.code");
                if (code == null || code.isEmpty()) return Tasks.forCanceled();
                BarcodeSource source = (BarcodeSource) Proxy.newProxyInstance(BarcodeSource.class.getClassLoader(),
                        new Class<?>[] {BarcodeSource.class}, (proxy, method, args) -> switch (method.getName()) {
                            case "getRawValue", "getDisplayValue" -> code;
                            case "getRawBytes" -> code.getBytes();
                            case "getFormat" -> code.length() == 8 ? Barcode.FORMAT_EAN_8 : Barcode.FORMAT_EAN_13;
                            case "getValueType" -> Barcode.TYPE_PRODUCT;
                            default -> null;
                        });
                return Tasks.forResult(new Barcode(source));
            }
        };
    }
}
