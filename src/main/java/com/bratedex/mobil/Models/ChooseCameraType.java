/*
 * Lets a screen capture or pick an image through ImagePickerActivity, show it in an ImageView and
 * derive a lowercase file name for it. The context, target view, last bitmap, URI and name live in
 * static fields, so a constructor must run before onResult or getRealPathFromURI, and the most
 * recent construction decides which view gets updated. The launch methods start the picker with
 * request codes 100 (camera) and 2001 (gallery), and the host must pass its activity result to
 * onResult with those codes. Gallery picks are also written as JPEG under Mobil/Images, while
 * setImage reloads pictures from DCIM/Mobil.
 */
package com.bratedex.mobil.Models;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.loader.content.CursorLoader;

import com.bratedex.mobil.Activity.ImagePickerActivity;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Random;

public class ChooseCameraType extends AppCompatActivity {
    /**
     * Shared by all instances and by the static methods; every constructor call overwrites them.
     */
    private static Context activity;
    private static ImageView ivImage;
    private static Bitmap bitmap;
    private static String captureImageName = "";
    private static String imageString = "";
    private static Uri uri;

    public ChooseCameraType(Context activity, ImageView ivImage) {
        this.activity = activity;
        this.ivImage = ivImage;
    }

    /**
     * Sets only the context; the image view keeps whatever an earlier construction stored, so
     * onResult still draws into that view.
     */
    public ChooseCameraType(Activity activity) {
        this.activity = activity;
    }

    public interface PickerOptionListener {
        void onTakeCameraSelected();

        void onChooseGallerySelected();
    }

    /**
     * Shows a two-item list: index 0 calls onTakeCameraSelected, and index 1 (Cancel) just
     * dismisses the dialog.
     */
    public static void showImageCaptureOption(final Context context, final PickerOptionListener listener) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
        alertDialog.setTitle("Take Image");
        alertDialog.setItems(new CharSequence[]{
                "From Camera",

                "Cancel"
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case 0:
                        listener.onTakeCameraSelected();
                        break;
                    case 1:
                        dialog.dismiss();
                }
            }
        });
        alertDialog.create().show();
    }

    /**
     * Looks for imageName inside DCIM/Mobil and does nothing if the folder or file is missing. A
     * failed decode sets a null bitmap, which clears the view; a landscape image, for example
     * 1600x1200, is rotated 90 degrees before it is shown.
     */
    public static void setImage(String imageName, ImageView imageViews) {
        Log.e("TAG", "setImage: " + imageName );
        Bitmap bitmap = null;
        File sd = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Mobil");
        if (sd.exists()) {
            File dest = new File(sd, imageName);
            if (dest.exists()) {
                bitmap = BitmapFactory.decodeFile(dest.getPath());
                Log.e("Bitmap", new Gson().toJson(bitmap));
                if (bitmap == null) {
                    imageViews.setImageBitmap(bitmap);
                } else {
                    try {
                        if (bitmap.getWidth() > bitmap.getHeight()) {
                            imageViews.setRotation(90f);
                        }
                        imageViews.setImageBitmap(bitmap);
                    } catch (Exception e) {
                        Log.e("errorImageMessage", e.getLocalizedMessage());
                    }
                }
            }
        }
    }

    /**
     * Option 0 asks the picker for the camera with a locked 1:1 crop; request code 100 routes the
     * result to the camera branch of onResult.
     */
    public void fromCamera(Activity activity) {
        Intent mIntent = new Intent(activity, ImagePickerActivity.class);
        mIntent.putExtra("image_picker_option", 0);
        mIntent.putExtra("lock_aspect_ratio", true);
        mIntent.putExtra("aspect_ratio_x", 1);
        mIntent.putExtra("aspect_ratio_Y", 1);
        activity.startActivityForResult(mIntent, 100);
    }

    /**
     * Same as fromCamera but with option 1 (gallery) and request code 2001, which onResult handles
     * by also saving a copy.
     */
    public void fromGallery(Activity activity) {
        Intent mIntent = new Intent(activity, ImagePickerActivity.class);
        mIntent.putExtra("image_picker_option", 1);
        mIntent.putExtra("lock_aspect_ratio", true);
        mIntent.putExtra("aspect_ratio_x", 1);
        mIntent.putExtra("aspect_ratio_Y", 1);
        activity.startActivityForResult(mIntent, 2001);
    }

    /**
     * Resolves a content URI to a filesystem path through the MediaStore DATA column.
     * loadInBackground is called directly, so the query runs on the calling thread; only the first
     * row is read, and the static context must already be set.
     */
    private static String getRealPathFromURI(Uri contentURI) {
        String result;
        String[] proj = {MediaStore.Images.Media.DATA};
        CursorLoader cursorLoader = new CursorLoader(activity, contentURI, proj, null, null, null);
        Cursor cursor = cursorLoader.loadInBackground();
        int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        cursor.moveToFirst();
        result = cursor.getString(column_index);
        cursor.close();
        return result;
    }

    /**
     * The base folder depends on the platform: public Documents on Android O and later, the
     * external storage root before that, each followed by Mobil/Images.
     */
    private static void savePicture(Bitmap b, String picName) {
        Log.e("save", "picture");
        String path;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).toString();
        } else {
            path = Environment.getExternalStorageDirectory().toString();
        }
        FileOutputStream fOut;
        File file = new File(path + "/Mobil/Images");
        if (!file.exists()) {
            file.mkdirs();
        }
        Random rand = new Random();
        int n = rand.nextInt(10000);
        File fileWithinMyDir = new File(file, picName);
        // An existing file with the same name is deleted first, so picking the same name again
        // replaces the earlier copy.
        if (fileWithinMyDir.exists()) {
            fileWithinMyDir.delete();
        }
        // Written as JPEG at quality 100; a write failure is only logged and the caller is not
        // told.
        try {
            fOut = new FileOutputStream(fileWithinMyDir);
            b.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
            fOut.flush();
            fOut.close();
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("ErrorTest", e.getLocalizedMessage());
        }
    }

    /**
     * Handles picker results for codes 100 and 2001 only; any other code or a non-OK result leaves
     * the static name untouched, so the method returns the name from the previous successful call,
     * or the empty string before any. The picker must put the chosen image's Uri in the "path"
     * extra.
     */
    public static String onResult(int requestCode, int resultCode, Intent data) {

        switch (requestCode) {
            case 100:
                if (resultCode == RESULT_OK) {
                    uri = data.getParcelableExtra("path");
                    File uriCheck = new File(uri.getPath());
                    Log.d("uriCheck", uriCheck.getAbsolutePath());
                    try {
                        bitmap = MediaStore.Images.Media.getBitmap(activity.getContentResolver(), uri);

                        if (bitmap != null) {
                            if (bitmap.getWidth() > bitmap.getHeight()) {
                                // A 360-degree rotation is a full turn, so landscape images show
                                // as they are.
                                ivImage.setRotation(360.0f);
                            }
                            ivImage.setImageBitmap(bitmap);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // Setting the URI afterwards replaces the decoded bitmap, so the view shows
                    // the URI content even when decoding failed.
                    ivImage.setImageURI(uri);
                    String imageUriString = uri.toString();
                    Log.d("imageUriString", imageUriString);
                    String absolutePath = uriCheck.getAbsolutePath();
                    // Keeps the last path segment, lowercased: /storage/x/IMG_20.JPG gives
                    // img_20.jpg. The camera branch saves no copy.
                    captureImageName = absolutePath.substring(absolutePath.lastIndexOf("/") + 1, absolutePath.length());
                    captureImageName = captureImageName.toLowerCase();
                    imageString = captureImageName;
                    Log.d("imagestr", absolutePath);
                }
                break;

            case 2001:
                if (resultCode == RESULT_OK) {
                    uri = data.getParcelableExtra("path");
                    Log.d("imageUri", uri.getPath());
                    File uriCheck = new File(uri.getPath());
                    Log.d("uriCheck1", uriCheck.getAbsolutePath());
                    Log.d("uriCheckPath1", "" + uri);
                    try {
                        bitmap = MediaStore.Images.Media.getBitmap(activity.getContentResolver(), uri);
                        if (bitmap != null) {
                            System.out.println("imageSize" + bitmap.getHeight() + "width =>" + bitmap.getWidth());
                            if (bitmap.getWidth() > bitmap.getHeight()) {
                                ivImage.setRotation(360.0f);
                            }
                            ivImage.setImageBitmap(bitmap);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        // Cleared on failure so that the save step below is skipped.
                        bitmap = null;
                    }
                    ivImage.setImageURI(uri);
                    data.getExtras();
                    String imageUriString = uri.toString();
                    Log.d("imageUriString1", imageUriString);
                    String realPath = getRealPathFromURI(uri);
                    // The name is the last segment of the MediaStore path, lowercased, trimmed and
                    // with spaces turned into underscores: /sdcard/DCIM/My Photo.JPG gives
                    // my_photo.jpg.
                    imageString = realPath.substring(realPath.lastIndexOf("/") + 1, realPath.length());
                    imageString = imageString.toLowerCase().trim();
                    imageString = imageString.replace(" ", "_");
                    Log.d("imagestr", realPath);
                    Log.d("ChequeImage", imageString);
                    // Stores the decoded bitmap, if the pick gave one, in the app image folder under
                    // the normalized name.
                    if (bitmap != null) {
                        savePicture(bitmap, imageString);
                    }
                }
                break;
        }


        return imageString;
    }

    /**
     * Starts the same camera request as fromCamera, code 100 included, so both land in the same
     * onResult branch.
     */
    public void fromFragmentCamera(Activity activity) {
        Intent mIntent = new Intent(activity, ImagePickerActivity.class);
        mIntent.putExtra("image_picker_option", 0);
        mIntent.putExtra("lock_aspect_ratio", true);
        mIntent.putExtra("aspect_ratio_x", 1);
        mIntent.putExtra("aspect_ratio_Y", 1);
        activity.startActivityForResult(mIntent, 100);
    }

    /**
     * Works like setImage but leaves the view untouched when decoding fails.
     */
    private void setImageView(String imageName, ImageView imageViews) {
        Bitmap bitmap = null;
        File sd = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Mobil");
        if (sd.exists()) {
            File dest = new File(sd, imageName);
            if (dest.exists()) {
                bitmap = BitmapFactory.decodeFile(dest.getPath());
                Log.e("Bitmap", new Gson().toJson(bitmap));
                if (bitmap != null) {
                    try {
                        if (bitmap.getWidth() > bitmap.getHeight()) {
                            imageViews.setRotation(90f);
                        }
                        imageViews.setImageBitmap(bitmap);
                    } catch (Exception e) {
                        Log.e("errorImageMessage", e.getLocalizedMessage());
                    }
                }
            }
        }
    }
}
