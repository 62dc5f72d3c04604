/*
 * Opens the camera or the gallery straight from onCreate, then handles that single result in
 * onActivityResult and finishes. In camera mode the target file is created first and shared with
 * the camera app through a FileProvider Uri. In gallery mode the picked content is copied into a
 * local file named after the picture. imageFile is the state that links the two calls. Either
 * success records the local file's path through ImageModel, and every other outcome replies
 * RESULT_CANCELED.
 */
package com.bratedex.mobil.Activity;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.OpenableColumns;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.bratedex.mobil.Models.ImageModel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Takes a photo (image_picker_option 0) or picks one from the gallery (1). The image is kept as
 * DCIM/Mobil/<lowercase name>, queued for upload in TBLT_IMAGE_CAPTURE and returned under the Uri
 * extra "path". A cancelled pick returns RESULT_CANCELED and queues nothing.
 */
public class ImagePickerActivity extends AppCompatActivity {

    /**
     * These request codes equal the image_picker_option values 0 and 1, and onActivityResult
     * branches on them.
     */
    private static final int REQUEST_IMAGE_CAPTURE = 0;
    private static final int REQUEST_GALLERY_IMAGE = 1;

    // The camera writes into this file.
    private File imageFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra defaults to 0, so the camera is used unless the caller asks for the
        // gallery.
        if (getIntent().getIntExtra("image_picker_option", 0) == 0) {
            // The millisecond timestamp in the name keeps successive captures from overwriting
            // each other.
            imageFile = new File(getImageDir(), "img_" + System.currentTimeMillis() + ".jpg");
            // The authority is the package name plus ".fileprovider". FileProvider throws
            // IllegalArgumentException if it does not match a declared provider.
            Uri output = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", imageFile);
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
            // These grants let the camera app write the image into a Uri it could not otherwise
            // open.
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivityForResult(intent, REQUEST_IMAGE_CAPTURE);
        } else {
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(intent, REQUEST_GALLERY_IMAGE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Uri result = null;
        // A capture counts only when the file holds bytes. File.length() is 0 both for an empty
        // file and for one the camera app never wrote, so an OK with no image is treated as
        // cancelled.
        if (resultCode == RESULT_OK && requestCode == REQUEST_IMAGE_CAPTURE
                && imageFile != null && imageFile.length() > 0) {
            result = Uri.fromFile(imageFile);
        } else if (resultCode == RESULT_OK && requestCode == REQUEST_GALLERY_IMAGE
                && data != null && data.getData() != null) {
            // ChooseCameraType reads a gallery result back through MediaStore, so the picked Uri
            // goes back; the copy carries the name it derives from that picture.
            imageFile = new File(getImageDir(), getImageName(data.getData()));
            // A failed copy leaves result null, so the reply below becomes RESULT_CANCELED.
            if (copy(data.getData(), imageFile)) {
                result = data.getData();
            }
        } else if (imageFile != null) {
            // imageFile can be non-null here only in camera mode, because the gallery path sets it
            // inside its own branch. This removes the capture target that received no image.
            imageFile.delete();
        }
        if (result == null) {
            setResult(RESULT_CANCELED);
        } else {
            // The path stored is always the local file under the image directory, never the
            // gallery Uri.
            new ImageModel(getContentResolver()).saveImage(imageFile.getAbsolutePath());
            Intent intent = new Intent();
            intent.putExtra("path", result);
            setResult(RESULT_OK, intent);
        }
        finish();
    }

    private File getImageDir() {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Mobil");
        // The result of mkdirs is not checked, so a folder that cannot be made only shows up later
        // as a failed write and a cancelled reply.
        dir.mkdirs();
        return dir;
    }

    /**
     * The picture's own name, lowercased with spaces as "_", as ChooseCameraType names it.
     */
    private String getImageName(Uri uri) {
        String name = null;
        // Only DISPLAY_NAME is requested, so it is column 0. The try-with-resources block closes
        // the cursor, and a null cursor simply leaves name null.
        try (Cursor cursor = getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                name = cursor.getString(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A null or blank display name falls back to a timestamped jpg name.
        if (name == null || name.trim().isEmpty()) {
            name = "img_" + System.currentTimeMillis() + ".jpg";
        }
        // For example, " My Photo.JPG" becomes "my_photo.jpg". Only spaces are replaced, so
        // picking two pictures with the same name writes to the same file.
        return name.toLowerCase().trim().replace(" ", "_");
    }

    private boolean copy(Uri from, File to) {
        // Both streams close on exit. Any exception while opening or copying returns false, and
        // FileOutputStream truncates an existing file of the same name.
        try (InputStream in = getContentResolver().openInputStream(from); OutputStream out = new FileOutputStream(to)) {
            byte[] buffer = new byte[8192];
            int n;
            // read can return fewer than 8192 bytes, so only the n bytes read are written. A
            // return of -1 ends the loop at end of stream.
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
