/*
 * Reads text assets bundled with the app into strings. On IOException both methods print the stack
 * trace and return what they have gathered so far, which is an empty string if the open failed.
 * readAssetLines opens the exact asset name and joins its lines, while readAssetText appends
 * ".txt" and decodes the raw bytes as UTF-8.
 */
package app.util;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class AssetUtils {
    public static String readAssetLines(Context context, String textName) {
        StringBuilder stringBuilder = new StringBuilder();
        try {
            AssetManager assetManager = context.getAssets();
            BufferedReader bf = new BufferedReader(new InputStreamReader(
                    assetManager.open(textName)));
            String line;
            while ((line = bf.readLine()) != null) {
                // readLine strips line terminators and nothing is put back, so an asset holding
                // "a\nb" comes back as "ab".
                stringBuilder.append(line);
            }
            bf.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }

    public static String readAssetText(Context context, String textName) {
        String result = "";
        try {

            // The extension is added here, so a caller passes "terms" to open "terms.txt".
            InputStream is = context.getAssets().open(textName + ".txt");
            // available() sets the buffer size, and the single read below fills it.
            int size = is.available();
            // Read the entire asset into a local byte buffer.
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            // Convert the buffer into a string.
            result = new String(buffer, "utf-8");

        } catch (IOException e) {
            e.printStackTrace();
            return result;
        }
        return result;
    }
}
