/*
 * Runs getPhotos of the MultiFocoCameraRoll module through the application's React host, under
 * Robolectric with native graphics. MediaRows is registered under the media store authority, so
 * the module's queries and thumbnail reads reach an in-memory table of rows the tests insert.
 * Result records the resolve or reject and counts down a latch that getPhotos waits on. The tests
 * cover paging, group and MIME filters, thumbnail naming, images without a thumbnail and the two
 * rejection codes; the static flags denied and nullCursor select the failure paths.
 */
package br.com.oblebex.os;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableNativeArray;
import com.facebook.react.bridge.WritableNativeMap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

// Thumbnails are decoded and encoded for real.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner.class)
public class CameraRollTest {

	/** The media store as a provider holding rows the test made; "sem-miniatura.jpg" has no thumbnail. */
	public static class MediaRows extends ContentProvider {
		/**
		 * Static so tests can set them before the module queries; setUp resets them, because
		 * statics outlive a test.
		 */
		static boolean denied;
		static boolean nullCursor;
		private SQLiteDatabase rows;

		@Override
		public boolean onCreate() {
			// create(null) makes an in-memory database; the columns carry the media store image
			// column names.
			rows = SQLiteDatabase.create(null);
			rows.execSQL("CREATE TABLE images (_id INTEGER PRIMARY KEY, mime_type TEXT, _display_name TEXT,"
					+ " bucket_display_name TEXT, datetaken INTEGER, date_added INTEGER, date_modified INTEGER,"
					+ " _size INTEGER, width INTEGER, height INTEGER)");
			return true;
		}

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
			if (denied) {
				throw new SecurityException("no READ_MEDIA_IMAGES");
			}
			// A limit only reaches SQL through the uri's limit parameter; the sort order is used
			// as passed.
			return nullCursor ? null : rows.query("images", projection, selection, selectionArgs, null, null, sortOrder,
					uri.getQueryParameter("limit"));
		}

		@Override
		public AssetFileDescriptor openTypedAssetFile(Uri uri, String mimeTypeFilter, Bundle opts) throws FileNotFoundException {
			// The last path segment is the row id; a missing row or the name sem-miniatura.jpg
			// throws, and the tests expect that image to be left out of the page.
			try (Cursor row = rows.rawQuery("SELECT _display_name FROM images WHERE _id = ?", new String[]{uri.getLastPathSegment()})) {
				if (!row.moveToFirst() || row.getString(0).equals("sem-miniatura.jpg")) {
					throw new FileNotFoundException(uri.toString());
				}
			}
			File image = new File(getContext().getCacheDir(), "source-" + uri.getLastPathSegment() + ".png");
			try (FileOutputStream out = new FileOutputStream(image)) {
				// Each thumbnail request gets a blank 300×200 PNG, served read-only from the cache
				// directory.
				Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
			} catch (IOException e) {
				throw new FileNotFoundException(e.toString());
			}
			return new AssetFileDescriptor(ParcelFileDescriptor.open(image, ParcelFileDescriptor.MODE_READ_ONLY), 0, image.length());
		}

		@Override
		public String getType(Uri uri) {
			return "image/png";
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			// The new row id is appended to the uri; rows inserted in a test get ids 1, 2 and 3 in
			// order.
			return Uri.withAppendedPath(uri, String.valueOf(rows.insert("images", null, values)));
		}

		@Override
		public int delete(Uri uri, String selection, String[] selectionArgs) {
			// delete and update only satisfy the abstract provider and report no rows.
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
			return 0;
		}
	}

	/**
	 * A Promise that keeps the resolved value or the reject code; the three-argument reject
	 * delegates, so both forms count the latch down once.
	 */
	static class Result implements Promise {
		final CountDownLatch done = new CountDownLatch(1);
		Object value;
		String code;

		@Override
		public void resolve(Object value) {
			this.value = value;
			done.countDown();
		}

		@Override
		public void reject(String code, String message) {
			this.code = code;
			done.countDown();
		}

		@Override
		public void reject(String code, String message, Throwable throwable) {
			reject(code, message);
		}
	}

	private MediaRows media;

	@Before
	public void setUp() {
		MediaRows.denied = false;
		MediaRows.nullCursor = false;
		media = Robolectric.setupContentProvider(MediaRows.class, MediaStore.AUTHORITY);
	}

	private void image(String name, String bucket, String mimeType, long dateTaken, long dateAdded) {
		ContentValues row = new ContentValues();
		row.put("_display_name", name);
		row.put("bucket_display_name", bucket);
		row.put("mime_type", mimeType);
		row.put("datetaken", dateTaken);
		row.put("date_added", dateAdded);
		// date_modified is date_added + 5, so an image added at 200 reports modified 205.
		row.put("date_modified", dateAdded + 5);
		row.put("_size", 1000);
		media.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row);
	}

	/** What JavaScript calls: getPhotos on the module the host registered. */
	private static Result getPhotos(ReadableMap params) throws InterruptedException {
		// The module is looked up by its registered name in the host's current React context.
		MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
		Result result = new Result();
		((MultiFocoCameraRollModule) app.getReactNativeHost().getReactInstanceManager().getCurrentReactContext()
				.getNativeModule("MultiFocoCameraRoll")).getPhotos(params, result);
		// getPhotos may finish on another thread; the test fails if neither resolve nor reject
		// comes within 20 seconds.
		assertTrue(result.done.await(20, TimeUnit.SECONDS));
		return result;
	}

	private static WritableNativeMap params(int first, String after) {
		WritableNativeMap params = new WritableNativeMap();
		params.putInt("first", first);
		// With no after, the first page is asked for.
		if (after != null) {
			params.putString("after", after);
		}
		return params;
	}

	@SuppressWarnings("unchecked")
	private static List<HashMap<String, Object>> nodes(Result result) {
		List<HashMap<String, Object>> nodes = new ArrayList<>();
		// The result has the shape {edges: [{node: {..., image: {...}}}], page_info: {...}}.
		for (Object edge : ((ReadableArray) ((ReadableMap) result.value).toHashMap().get("edges")).toArrayList()) {
			nodes.add(((ReadableMap) ((ReadableMap) edge).toHashMap().get("node")).toHashMap());
		}
		return nodes;
	}

	private static HashMap<String, Object> image(HashMap<String, Object> node) {
		return ((ReadableMap) node.get("image")).toHashMap();
	}

	private static HashMap<String, Object> pageInfo(Result result) {
		return ((ReadableMap) ((ReadableMap) result.value).toHashMap().get("page_info")).toHashMap();
	}

	@Test
	public void pagesOfImagesWithCachedThumbnails() throws Exception {
		// Rows come back newest date_added first: a, b, then c.
		image("a.jpg", "Camera", "image/jpeg", 1_700_000_000_000L, 300);
		image("b.png", "Camera", "image/png", 0, 200);
		image("c.jpg", "Camera", "image/jpeg", 0, 100);

		Result page = getPhotos(params(2, null));
		List<HashMap<String, Object>> nodes = nodes(page);
		assertEquals(2, nodes.size());
		HashMap<String, Object> first = image(nodes.get(0));
		assertEquals("a.jpg", first.get("filename"));
		assertEquals("image/jpeg", first.get("mimeType"));
		// Numbers come back from the bridge maps as doubles, hence 1000.0.
		assertEquals(1000.0, first.get("fileSize"));
		assertTrue(((String) first.get("uri")).startsWith("content://media/external/images/media/"));
		// The thumbnail is named Thumb-<group>_<row id>_<filename> in the cache directory.
		File thumb = new File(RuntimeEnvironment.getApplication().getCacheDir(), "Thumb-Camera_1_a.jpg");
		assertEquals("file://" + thumb.getAbsolutePath(), first.get("uriThumb"));
		assertTrue(thumb.length() > 0);
		assertEquals("Camera", nodes.get(0).get("group_name"));
		// The capture time 1_700_000_000_000 ms is reported in seconds.
		assertEquals(1_700_000_000.0, nodes.get(0).get("timestamp"));
		// No capture time: the time added, in seconds.
		assertEquals(200.0, nodes.get(1).get("timestamp"));
		assertEquals(205.0, nodes.get(1).get("modified"));
		assertEquals(true, pageInfo(page).get("has_next_page"));
		// The end cursor "2" is the count of images handed out so far, and passing it as after
		// returns the next page.
		assertEquals("2", pageInfo(page).get("end_cursor"));

		Result last = getPhotos(params(2, "2"));
		assertEquals("c.jpg", image(nodes(last).get(0)).get("filename"));
		assertEquals(false, pageInfo(last).get("has_next_page"));
		// The last page has no next page and omits end_cursor.
		assertFalse(pageInfo(last).containsKey("end_cursor"));
	}

	@Test
	public void groupAndMimeTypeFilters() throws Exception {
		image("a.jpg", "Camera", "image/jpeg", 0, 300);
		image("b.png", "Camera", "image/png", 0, 200);
		image("c.jpg", "Downloads", "image/jpeg", 0, 100);

		WritableNativeMap params = params(10, null);
		params.putString("groupName", "Camera");
		WritableNativeArray mimeTypes = new WritableNativeArray();
		mimeTypes.pushString("image/jpeg");
		params.putArray("mimeTypes", mimeTypes);

		List<HashMap<String, Object>> nodes = nodes(getPhotos(params));
		assertEquals(1, nodes.size());
		assertEquals("a.jpg", image(nodes.get(0)).get("filename"));
	}

	@Test
	public void thumbnailNamesAndImagesWithoutOne() throws Exception {
		// "My  Photos" becomes "My-Photos" (two spaces, one hyphen) and a null group becomes
		// "indefinido" in the name.
		image("a.jpg", "My  Photos", "image/jpeg", 0, 300);
		image("sem-miniatura.jpg", "Camera", "image/jpeg", 0, 200);
		image("b.jpg", null, "image/jpeg", 0, 100);

		Result page = getPhotos(params(3, null));
		List<HashMap<String, Object>> nodes = nodes(page);
		// Three rows were asked for, but the image with no thumbnail is dropped, leaving two.
		assertEquals(2, nodes.size());
		assertEquals("Thumb-My-Photos_1_a.jpg", image(nodes.get(0)).get("thumbName"));
		assertEquals("Thumb-indefinido_3_b.jpg", image(nodes.get(1)).get("thumbName"));
		assertNull(nodes.get(1).get("group_name"));
	}

	@Test
	public void failuresReject() throws Exception {
		// A SecurityException from the query rejects with E_UNABLE_TO_LOAD_PERMISSION, and a null
		// cursor with E_UNABLE_TO_LOAD.
		MediaRows.denied = true;
		assertEquals("E_UNABLE_TO_LOAD_PERMISSION", getPhotos(params(2, null)).code);
		MediaRows.denied = false;
		MediaRows.nullCursor = true;
		assertEquals("E_UNABLE_TO_LOAD", getPhotos(params(2, null)).code);
	}
}
