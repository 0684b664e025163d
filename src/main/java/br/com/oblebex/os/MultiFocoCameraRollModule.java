/*
 * Gives JS a paged view of the device's MediaStore images, newest first, optionally filtered by
 * bucket name and MIME types. getPhotos hands the parameters to GetPhotosTask on the thread pool.
 * The task builds the SQL selection and a limit of first+1 rows, then putEdges turns rows into
 * edges with cached JPEG thumbnails and putPageInfo reports whether a further page exists.
 * Thumbnails are written to the app cache directory and reused by later calls with the same file
 * name.
 */
package br.com.oblebex.os;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.provider.MediaStore;
import android.provider.MediaStore.Images;
import android.text.TextUtils;
import android.util.Log;
import android.util.Size;

import com.facebook.react.bridge.GuardedAsyncTask;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeArray;
import com.facebook.react.bridge.WritableNativeMap;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class MultiFocoCameraRollModule extends ReactContextBaseJavaModule {
  public static final String TAG = "FieldOps";
  private static final String ERROR_UNABLE_TO_LOAD = "E_UNABLE_TO_LOAD";
  private static final String ERROR_UNABLE_TO_LOAD_PERMISSION = "E_UNABLE_TO_LOAD_PERMISSION";

  /**
   * putEdges looks columns up by name, so the order here does not matter.
   */
  private static final String[] PROJECTION = {
      MediaStore.Images.Media._ID,
      MediaStore.Images.Media.MIME_TYPE,
      MediaStore.Images.Media.DISPLAY_NAME,
      MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
      MediaStore.Images.Media.DATE_TAKEN,
      MediaStore.Images.Media.DATE_ADDED,
      MediaStore.Images.Media.DATE_MODIFIED,
      MediaStore.Images.Media.SIZE,
      MediaStore.Images.Media.WIDTH,
      MediaStore.Images.Media.HEIGHT
  };

  private static final String SELECTION_BUCKET = MediaStore.Images.Media.BUCKET_DISPLAY_NAME + " = ?";

  public MultiFocoCameraRollModule(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  public static String getOrSaveUriThumb(String filePath, ContentResolver contentResolver, long id, Uri image) {
    File f = new File(filePath);

    if (!f.exists() && !f.isDirectory()) {
      try {

        Bitmap bitmap;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
          bitmap = contentResolver.loadThumbnail(image, new Size(150, 150), null);
        } else {
          bitmap = Images.Thumbnails.getThumbnail(contentResolver, id, Images.Thumbnails.MINI_KIND, null);
        }

        if (bitmap == null) {
          return "";
        }

        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        if (bitmap.compress(Bitmap.CompressFormat.JPEG, 60, stream)) {
          try (FileOutputStream fileOutputStream = new FileOutputStream(f)) {
            fileOutputStream.write(stream.toByteArray());
          }
        } else {
          return "";
        }

      } catch (IOException err) {
        Log.e(TAG, "Erro ao gerar miniatura", err);
        return "";
      }
    }

    return "file://" + f.getAbsolutePath();
  }

  /**
   * timestamp is in seconds. DATE_TAKEN is in milliseconds, and when it is 0 DATE_ADDED seconds
   * are scaled up instead, e.g. DATE_ADDED 1000 gives 1000000 ms and a timestamp of 1000.0.
   * "modified" passes DATE_MODIFIED through unconverted.
   */
  private static void putBasicNodeInfo(Cursor cursor, WritableMap node, int mimeTypeIndex, int groupNameIndex,
      int dateTakenIndex, int dateAddedIndex, int dateModifiedIndex) {
    node.putString("type", cursor.getString(mimeTypeIndex));
    node.putString("group_name", cursor.getString(groupNameIndex));
    long dateTaken = cursor.getLong(dateTakenIndex);
    if (dateTaken == 0) {
      dateTaken = cursor.getLong(dateAddedIndex) * 1000;
    }
    node.putDouble("timestamp", dateTaken / 1000d);
    node.putDouble("modified", cursor.getLong(dateModifiedIndex));
  }

  /**
   * Reads at most limit rows. A row whose thumbnail fails is skipped but still counts toward
   * limit, so with limit 20 and two failures the page holds 18 edges.
   */
  private static void putEdges(Context context, ContentResolver resolver, Cursor media, WritableMap response,
      int limit) {
    WritableArray edges = new WritableNativeArray();
    // On an empty cursor isAfterLast is true, so the loop adds nothing and "edges" is an empty
    // array.
    media.moveToFirst();

    int idIndex = media.getColumnIndex(Images.Media._ID);
    int mimeTypeIndex = media.getColumnIndex(Images.Media.MIME_TYPE);
    int displayNameIndex = media.getColumnIndex(Images.Media.DISPLAY_NAME);
    int groupNameIndex = media.getColumnIndex(Images.Media.BUCKET_DISPLAY_NAME);
    int dateTakenIndex = media.getColumnIndex(Images.Media.DATE_TAKEN);
    int dateAddedIndex = media.getColumnIndex(Images.Media.DATE_ADDED);
    int dateModifiedIndex = media.getColumnIndex(Images.Media.DATE_MODIFIED);
    int sizeIndex = media.getColumnIndex(Images.Media.SIZE);

    for (int i = 0; i < limit && !media.isAfterLast(); i++) {
      WritableMap edge = new WritableNativeMap();
      WritableMap node = new WritableNativeMap();
      WritableMap imageInfo = new WritableNativeMap();
      String filename = media.getString(displayNameIndex);
      long fileId = media.getLong(idIndex);
      Uri photoUri = ContentUris.withAppendedId(Images.Media.EXTERNAL_CONTENT_URI, fileId);
      String group = media.getString(groupNameIndex);
      // Whitespace runs become "-" so the bucket name fits in a file name; a null or empty bucket
      // becomes "indefinido".
      String folder = !TextUtils.isEmpty(group) ? group.replaceAll("\\s+", "-") : "indefinido";
      String path = context.getCacheDir() + File.separator;
      // The cache file name joins bucket, row id and display name, e.g. "Thumb-My-Photos_5_a.jpg",
      // so images of two folders with the same bucket name and file name keep their own file.
      String thumbName = "Thumb-" + folder + "_" + fileId + "_" + filename;

      String uriThumb = getOrSaveUriThumb(path + thumbName, resolver, fileId, photoUri);

      // An empty result means no thumbnail was produced, so the row is left out of the page.
      if (uriThumb.isEmpty()) {
        media.moveToNext();
      } else {
        imageInfo.putString("uriThumb", uriThumb);
        imageInfo.putString("uri", photoUri.toString());
        String mimeType = media.getString(mimeTypeIndex);

        imageInfo.putString("thumbName", thumbName);
        imageInfo.putString("mimeType", mimeType);
        imageInfo.putString("filename", filename);
        imageInfo.putDouble("fileSize", media.getLong(sizeIndex));

        node.putMap("image", imageInfo);
        putBasicNodeInfo(media, node, mimeTypeIndex, groupNameIndex, dateTakenIndex, dateAddedIndex, dateModifiedIndex);

        edge.putMap("node", node);

        edges.pushMap(edge);
        media.moveToNext();
      }

    }

    response.putArray("edges", edges);
  }

  /**
   * The query asked for limit+1 rows, so a count above limit proves another page exists. For first
   * 20 and after "40" with 21 rows, has_next_page is true and end_cursor is "60", the next
   * "after".
   */
  private static void putPageInfo(Cursor media, WritableMap response, int limit, int offset) {
    WritableMap pageInfo = new WritableNativeMap();
    pageInfo.putBoolean("has_next_page", limit < media.getCount());
    if (limit < media.getCount()) {
      pageInfo.putString("end_cursor", Integer.toString(offset + limit));
    }
    response.putMap("page_info", pageInfo);
  }

  @Override
  public String getName() {
    return "MultiFocoCameraRoll";
  }

  @ReactMethod
  public void getPhotos(final ReadableMap params, final Promise promise) {
    // "first" is read without a hasKey check, while the other parameters are optional and become
    // null when absent.
    int first = params.getInt("first");
    String after = params.hasKey("after") ? params.getString("after") : null;
    String groupName = params.hasKey("groupName") ? params.getString("groupName") : null;
    ReadableArray mimeTypes = params.hasKey("mimeTypes") ? params.getArray("mimeTypes") : null;

    new GetPhotosTask(getContext(), first, after, groupName, mimeTypes, promise)
        .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
  }

  public ReactApplicationContext getContext() {
    return getReactApplicationContext();
  }

  /**
   * Carries the request parameters into a GuardedAsyncTask, which runs doInBackgroundGuarded off
   * the UI thread and settles the promise.
   */
  private static class GetPhotosTask extends GuardedAsyncTask<Void, Void> {
    private final Context context;
    private final int first;
    private final String after;
    private final String groupName;
    private final ReadableArray mimeTypes;
    private final Promise promise;

    private GetPhotosTask(ReactContext context, int first, String after, String groupName, ReadableArray mimeTypes,
        Promise promise) {
      super(context);
      this.context = context;
      this.first = first;
      this.after = after;
      this.groupName = groupName;
      this.mimeTypes = mimeTypes;
      this.promise = promise;
    }

    @Override
    protected void doInBackgroundGuarded(Void... params) {
      // Starting from "1" lets each filter be appended as " AND ..." whether or not a filter comes
      // before it.
      StringBuilder selection = new StringBuilder("1");
      List<String> selectionArgs = new ArrayList<>();
      if (!TextUtils.isEmpty(groupName)) {
        selection.append(" AND " + SELECTION_BUCKET);
        selectionArgs.add(groupName);
      }

      if (mimeTypes != null && mimeTypes.size() > 0) {
        selection.append(" AND " + Images.Media.MIME_TYPE + " IN (");
        for (int i = 0; i < mimeTypes.size(); i++) {
          selection.append("?,");
          selectionArgs.add(mimeTypes.getString(i));
        }
        // Swaps the trailing comma for ")", so two MIME types give "mime_type IN (?,?)".
        selection.replace(selection.length() - 1, selection.length(), ")");
      }

      WritableMap response = new WritableNativeMap();
      ContentResolver resolver = this.context.getContentResolver();
      try {
        // Uses SQLite's "offset,count" form, e.g. after "40" and first 20 give "limit=40,21"; the
        // extra row only feeds putPageInfo's has_next_page test.
        String limit = "limit=" + (first + 1);
        if (!TextUtils.isEmpty(after)) {
          limit = "limit=" + after + "," + (first + 1);
        }
        Cursor media = resolver.query(
            Images.Media.EXTERNAL_CONTENT_URI.buildUpon().encodedQuery(limit).build(),
            PROJECTION,
            selection.toString(),
            selectionArgs.toArray(new String[selectionArgs.size()]),
            Images.Media.DATE_ADDED + " DESC" + ", " + Images.Media.DATE_MODIFIED + " DESC ");
        if (media == null) {
          promise.reject(ERROR_UNABLE_TO_LOAD, "Could not get media");
        } else {
          try {
            putEdges(context, resolver, media, response, first);
            putPageInfo(media, response, first, !TextUtils.isEmpty(after) ? Integer.parseInt(after) : 0);
          } finally {
            media.close();
            // Resolved in finally, so the cursor is closed and the promise settles with whatever
            // the response holds even if building the page throws.
            promise.resolve(response);
          }
        }

      } catch (SecurityException e) {
        promise.reject(
            ERROR_UNABLE_TO_LOAD_PERMISSION, "Could not get media: need READ_EXTERNAL_STORAGE permission",
            e);
      }
    }
  }
}
