/*
 * Drives the download path end to end: the browser's download dialog and download calls, the
 * download service's tasks against a local file server, the row buttons and dialogs, and the
 * content provider for internal storage. Each test starts the browser, which sets the static
 * service; rows go in through the browser, or through the download store before start so the
 * service picks them up. finish waits on the service's task for a row and idles the main looper so
 * later status checks see the final state. The server's bytes are compared with the saved files to
 * prove the downloads are whole.
 */
package com.cynorel.android.app.download;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Parcel;
import android.preference.PreferenceManager;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.ListView;

import com.cynorel.android.app.FileProvider;
import com.cynorel.android.app.FileServer;
import com.cynorel.android.app.Host;
import com.cynorel.android.app.R;
import com.cynorel.android.app.activity.BrowserActivity;
import com.cynorel.android.app.activity.ImageActivity;
import com.cynorel.android.app.adapter.DownloadingFileAdapter;
import com.cynorel.android.app.data.DownloadingFile;
import com.cynorel.android.app.data.DownloadingFileProvider;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.DownloadEntry;

@RunWith(RobolectricTestRunner.class)
public class DownloadJobsTest {

	private Application app;
	private BrowserActivity activity;
	private DownloadService service;
	private FileServer server;

	@Before
	public void setUp() throws Exception {
		app = RuntimeEnvironment.getApplication();
		// The server body is 5000 bytes, as the length and content checks show.
		server = new FileServer(5000, true);
		// the host's MIME table, which a device has and Robolectric leaves empty
		shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("mp3", "audio/mpeg");
		// The png mapping lets a type be worked out from a ".png" name, both for file names and
		// for the provider's type lookup.
		shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("png", "image/png");
	}

	@After
	public void tearDown() {
		server.close();
		// The static service would otherwise carry over into the next test's browser.
		BrowserActivity.downloadService = null;
	}

	private void start() {
		activity = Host.startBrowser(null).get();
		// The browser sets the static service while it starts, so it is read only after start
		// returns.
		service = BrowserActivity.downloadService;
	}

	private DownloadingFileAdapter adapter() {
		return BrowserActivity.getDownloadingFileAdapter(activity);
	}

	private DownloadingFile finish(DownloadingFile file) throws Exception {
		// Looks up the live task by row id and waits at most 10 seconds on its future, which fails
		// the test on timeout. Idling then runs the status updates posted to the main thread.
		DownloadEntry entry = (DownloadEntry) DownloadService.getTaskMap(service).get(file.getId());
		entry.task.get(10, TimeUnit.SECONDS);
		Host.idle();
		return entry.downloadingFile;
	}

	private DownloadingFile download(String title, String url, String type) {
		// The current page title is what download uses to name the file, so it is set first.
		BrowserActivity.getCurrentItem(activity).setTitle(title);
		activity.download(url, type);
		// New downloads go to the top of the list, so item 0 is always the one just started.
		return adapter().getItem(0);
	}

	private AlertDialog downloadDialog(String url) {
		// Stands in for the web view reporting a download with an empty user agent and content
		// disposition, a generic binary type and a length of 0.
		shadowOf(BrowserActivity.getWebView(activity)).getDownloadListener()
				.onDownloadStart(url, "", "", "application/octet-stream", 0);
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	private View row(int position) {
		ListView list = BrowserActivity.getDownloadingList(activity);
		return adapter().getView(position, null, list);
	}

	private DownloadingFile storedRow(int status, String name, String url) throws Exception {
		File dir = DownloadService.getStorageFile(app);
		try (FileOutputStream out = new FileOutputStream(new File(dir, name))) {
			// Writes the first 3000 of the 5000 bytes, so a resumed download must fetch the rest
			// or start again.
			out.write(server.content, 0, 3000);
		}
		DownloadingFile row = new DownloadingFile(0, name, url, "application/octet-stream", 0, 0,
				dir.getAbsolutePath(), status, name);
		// The id the store returns becomes the row's id, which is the key finish uses in the task
		// map.
		row.setId((int) new DownloadingFileProvider(app).putDownloadingFile(row));
		return row;
	}

	@Test
	public void dialogDownloadStartsAtTopOfListAndOpenHandsUrlOn() throws Exception {
		start();
		String url = server.url("/data.bin");
		// The positive button downloads, and the row lands at the top of the list.
		downloadDialog(url).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Host.idle();
		DownloadingFile file = adapter().getItem(0);
		assertEquals(url, file.getUrl());
		assertEquals(DownloadingFile.COMPLETED, finish(file).getStatus());

		downloadDialog(url).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		Host.idle();
		// With nothing registered to view the URL, the negative button only shows a toast.
		assertEquals(app.getString(R.string.no_available_application), ShadowToast.getTextOfLatestToast());
		Intent view = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse(url), "application/octet-stream");
		ResolveInfo info = new ResolveInfo();
		info.activityInfo = new ActivityInfo();
		info.activityInfo.packageName = "other.app";
		info.activityInfo.name = "other.app.Viewer";
		// Once a viewer is registered for this exact view intent, the negative button starts it
		// with the URL.
		shadowOf(app.getPackageManager()).addResolveInfoForIntent(view, info);
		downloadDialog(url).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		Host.idle();
		assertEquals(url, shadowOf(activity).getNextStartedActivity().getDataString());
	}

	@Test
	public void namesComeFromTitlePathHostAndType() {
		start();
		assertEquals("My Song.mp3", download("My Song", server.url("/a/track"), "audio/mpeg").getName());
		// A second download with the same title gets "-1" added before the extension instead of
		// overwriting the first.
		assertEquals("My Song-1.mp3", download("My Song", server.url("/a/track"), "audio/mpeg").getName());
		assertEquals("report.pdf", download(null, server.url("/dir/report.pdf"), null).getName());
		assertEquals("Photo.png", download("Photo", server.url("/pic.png"), "image/*").getName());
		// A blank title and an empty path fall back to the host.
		assertEquals("localhost", download(" ", "http://localhost:1/", null).getName());
		// With no title, path or host, the name is "Unknown".
		assertEquals("Unknown", download(null, "nothing:here", null).getName());
		// The escaped slashes decode to "../../evil.txt", and each slash becomes an underscore, so
		// the name stays a single file name.
		assertEquals(".._.._evil.txt", download(null, server.url("/dir/..%2F..%2Fevil.txt"), null).getName());
	}

	@Test
	public void servedFileCompletesAndErrorsFail() throws Exception {
		start();
		DownloadingFile file = finish(download("data", server.url("/data.bin"), null));
		assertEquals(DownloadingFile.COMPLETED, file.getStatus());
		// A finished download records the full 5000-byte length and a progress of 100.
		assertEquals(5000, file.getLength());
		assertEquals(100, file.getProgress());
		assertArrayEquals(server.content, Files.readAllBytes(new File(file.getFilePath()).toPath()));
		DownloadingFile stored = new DownloadingFileProvider(app).getDownloadingFileById(file.getId());
		assertEquals(DownloadingFile.COMPLETED, stored.getStatus());
		Parcel parcel = Parcel.obtain();
		stored.writeToParcel(parcel, 0);
		parcel.setDataPosition(0);
		// Writing the stored row to a parcel and reading it back keeps the file name.
		assertEquals(stored.getFileName(), ((DownloadingFile) DownloadingFile.CREATOR.createFromParcel(parcel)).getFileName());

		DownloadingFile gone = finish(download("gone", server.url("/missing"), null));
		// A missing path fails, and the failure is stored as well as held in memory.
		assertEquals(DownloadingFile.FAILED, gone.getStatus());
		assertEquals(DownloadingFile.FAILED, new DownloadingFileProvider(app).getDownloadingFileById(gone.getId()).getStatus());
	}

	@Test
	public void pausedFilesResumeWithRangeOrFromZero() throws Exception {
		DownloadingFile ranged = storedRow(DownloadingFile.PAUSED, "ranged.bin", server.url("/ranged.bin"));
		DownloadingFile plain = storedRow(DownloadingFile.FAILED, "plain.bin", server.url("/norange"));
		DownloadingFile silent = storedRow(DownloadingFile.PAUSED, "silent.bin", server.url("/silent"));
		start();
		for (int i = 0; i < 3; i++) {
			// download_cancel is the view the status table lists under resume, and it is shown for
			// both paused and failed rows, so one click resumes all three rows whatever their
			// order.
			row(i).findViewById(R.id.download_cancel).performClick();
		}
		assertEquals(DownloadingFile.COMPLETED, finish(ranged).getStatus());
		assertEquals(DownloadingFile.COMPLETED, finish(plain).getStatus());
		assertEquals(DownloadingFile.COMPLETED, finish(silent).getStatus());
		// The ranged path was asked for the bytes from 3000 on, which resumes the partial file.
		// The other two end up just as complete.
		assertTrue(server.ranges.containsAll(Arrays.asList("bytes=3000-")));
		assertArrayEquals(server.content, Files.readAllBytes(new File(ranged.getFilePath()).toPath()));
		assertArrayEquals(server.content, Files.readAllBytes(new File(plain.getFilePath()).toPath()));
		assertArrayEquals(server.content, Files.readAllBytes(new File(silent.getFilePath()).toPath()));
	}

	@Test
	public void pendingAndDownloadingRowsRestartWhenServiceIsCreated() throws Exception {
		server.close();
		server = new FileServer(5000, false);
		// These rows are stored as pending and downloading before start, so only the service's own
		// start can restart them.
		DownloadingFile pending = storedRow(DownloadingFile.PENDING, "pending.bin", server.url("/pending.bin"));
		DownloadingFile running = storedRow(DownloadingFile.DOWNLOADING, "running.bin", server.url("/running.bin"));
		start();
		// The gate is opened only after the service has restarted both rows.
		server.gate.countDown();
		assertEquals(DownloadingFile.COMPLETED, finish(pending).getStatus());
		assertEquals(DownloadingFile.COMPLETED, finish(running).getStatus());
		assertArrayEquals(server.content, Files.readAllBytes(new File(running.getFilePath()).toPath()));
	}

	@Test
	public void rowButtonsFollowStatusAndOnlyCompletedRowsClick() {
		start();
		int[][] shown = {
				// status, pause, resume, delete
				{ DownloadingFile.PENDING, View.VISIBLE, View.GONE, View.GONE },
				{ DownloadingFile.DOWNLOADING, View.VISIBLE, View.GONE, View.GONE },
				{ DownloadingFile.PAUSED, View.GONE, View.VISIBLE, View.VISIBLE },
				{ DownloadingFile.FAILED, View.GONE, View.VISIBLE, View.VISIBLE },
				{ DownloadingFile.COMPLETED, View.GONE, View.GONE, View.VISIBLE } };
		for (int[] expected : shown) {
			DownloadingFile file = new DownloadingFile(1, "f", "http://h/f", null, 10, 50, "/tmp", expected[0]);
			adapter().add(0, file);
			View row = row(0);
			assertEquals(expected[1], row.findViewById(R.id.download_delete).getVisibility());
			assertEquals(expected[2], row.findViewById(R.id.download_cancel).getVisibility());
			assertEquals(expected[3], row.findViewById(R.id.download_resume).getVisibility());
			// Only a completed row is enabled, so only it reacts to a click.
			assertEquals(expected[0] == DownloadingFile.COMPLETED, adapter().isEnabled(0));
			adapter().remove(file);
		}
	}

	@Test
	public void pauseStopsAndResumeFinishes() throws Exception {
		server.close();
		server = new FileServer(5000, false);
		start();
		DownloadingFile file = download("slow", server.url("/slow.bin"), null);
		// download_delete is the pause button here: it marks the row paused and cancels the
		// running task's future.
		row(0).findViewById(R.id.download_delete).performClick();
		assertEquals(DownloadingFile.PAUSED, file.getStatus());
		assertTrue(((DownloadEntry) DownloadService.getTaskMap(service).get(file.getId())).task.isCancelled());
		server.gate.countDown();
		// finish reads the task map after the resume, so it waits on the new task.
		row(0).findViewById(R.id.download_cancel).performClick();
		assertEquals(DownloadingFile.COMPLETED, finish(file).getStatus());
	}

	@Test
	public void deleteAsksAndRemoveKeepsTheFile() throws Exception {
		start();
		DownloadingFile kept = finish(download("kept", server.url("/kept.bin"), null));
		// download_resume is the delete button, and it opens a confirm dialog.
		row(0).findViewById(R.id.download_resume).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(View.VISIBLE, dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		Host.idle();
		// The negative button removes the row from the list and the store but leaves the file on
		// disk.
		assertTrue(new File(kept.getFilePath()).exists());
		assertEquals(0, adapter().getCount());
		assertEquals(null, new DownloadingFileProvider(app).getDownloadingFileById(kept.getId()));

		DownloadingFile deleted = finish(download("deleted", server.url("/deleted.bin"), null));
		row(0).findViewById(R.id.download_resume).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Host.idle();
		// The positive button deletes the file as well.
		assertFalse(new File(deleted.getFilePath()).exists());
		assertEquals(0, adapter().getCount());

		PreferenceManager.getDefaultSharedPreferences(app).edit().putString("storage_option", "internal").commit();
		DownloadingFile internal = finish(download("internal", server.url("/internal.bin"), null));
		row(0).findViewById(R.id.download_resume).performClick();
		dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(app.getString(R.string.delete_the_file_from_the_intrenal_storage_), shadowOf(dialog).getMessage().toString());
		// For internal storage the dialog names that storage and hides the remove-only option, and
		// the neutral button leaves both the file and the row in place.
		assertEquals(View.GONE, dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
		dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
		Host.idle();
		assertTrue(new File(internal.getFilePath()).exists());
		assertEquals(1, adapter().getCount());
	}

	@Test
	public void completedRowOpensWithViewerOrTypeChooser() throws Exception {
		start();
		ListView list = BrowserActivity.getDownloadingList(activity);
		DownloadingFile external = finish(download("pic", server.url("/pic.png"), "image/png"));
		list.performItemClick(row(0), 0, 0);
		Intent open = shadowOf(activity).getNextStartedActivity();
		// A file in external storage opens by its file URI and stored type, which resolves to the
		// app's image screen.
		assertEquals(Uri.fromFile(new File(external.getFilePath())), open.getData());
		assertEquals("image/png", open.getType());
		assertEquals(ImageActivity.class.getName(), app.getPackageManager().resolveActivity(open, 0).activityInfo.name);

		PreferenceManager.getDefaultSharedPreferences(app).edit().putString("storage_option", "internal").commit();
		DownloadingFile internal = finish(download("doc", server.url("/doc.xyz"), "application/x-xyz"));
		// Checked activities make a start with no handler fail, which drives the file-type
		// chooser.
		shadowOf(app).checkActivities(true);
		list.performItemClick(row(0), 0, 0);
		AlertDialog chooser = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(app.getString(R.string.choose_the_file_type), shadowOf(chooser).getTitle().toString());
		// Choosing item 5 still finds no handler, so a toast is shown.
		shadowOf(chooser).clickOnItem(5);
		assertEquals(app.getString(R.string.no_available_application), ShadowToast.getTextOfLatestToast());
		shadowOf(app).checkActivities(false);
		list.performItemClick(row(0), 0, 0);
		// With checks off, an internal file opens through the content URI, with its type in a
		// query parameter.
		assertEquals("content://com.cynorel.android.app/downloads/" + internal.getName() + "?type=application/x-xyz",
				shadowOf(activity).getNextStartedActivity().getDataString());
		shadowOf(app).checkActivities(true);
		list.performItemClick(row(0), 0, 0);
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		Intent retry = shadowOf(activity).getNextStartedActivity();
		assertEquals("image/*", retry.getType());
	}

	@Test
	public void providerServesInternalDownloadsWithTypeAndOnlyInsideFiles() throws Exception {
		PreferenceManager.getDefaultSharedPreferences(app).edit().putString("storage_option", "internal").commit();
		start();
		finish(download("doc", server.url("/doc.xyz"), "application/x-xyz"));
		BrowserActivity.getDownloadingList(activity).performItemClick(row(0), 0, 0);
		Uri uri = shadowOf(activity).getNextStartedActivity().getData();
		ContentResolver resolver = app.getContentResolver();
		// The provider reports the type from the URI's query parameter and streams the whole
		// stored file.
		assertEquals("application/x-xyz", resolver.getType(uri));
		try (InputStream in = resolver.openInputStream(uri)) {
			assertArrayEquals(server.content, in.readAllBytes());
		}
		// With no type parameter, the type comes from the file extension.
		assertEquals("image/png", resolver.getType(Uri.withAppendedPath(FileProvider.CONTENT_URI, "pic.png")));
		Files.write(new File(app.getFilesDir().getParentFile(), "outside.bin").toPath(), new byte[] { 1 });
		// A path that climbs out of the downloads folder to a file that does exist is refused with
		// FileNotFoundException.
		assertThrows(FileNotFoundException.class,
				() -> resolver.openInputStream(Uri.parse(FileProvider.CONTENT_URI + "../../outside.bin")));
	}

	@Test
	public void storageOptionPicksFolderAndDialogNamesIt() {
		start();
		// By default files go to a "Cynorel" folder in external storage, and the dialog message
		// ends with that path.
		assertEquals(new File(Environment.getExternalStorageDirectory(), "Cynorel"), DownloadService.getStorageFile(app));
		assertTrue(shadowOf(downloadDialog("http://h/x.bin")).getMessage().toString().endsWith("sdcard/Cynorel"));
		PreferenceManager.getDefaultSharedPreferences(app).edit().putString("storage_option", "internal").commit();
		File internal = DownloadService.getStorageFile(app);
		assertEquals(new File(app.getFilesDir(), "downloads"), internal);
		// Choosing internal storage gives a "downloads" folder under the app's files, created when
		// it is looked up, and the dialog names internal storage instead of a path.
		assertTrue(internal.isDirectory());
		assertTrue(shadowOf(downloadDialog("http://h/x.bin")).getMessage().toString()
				.endsWith(app.getString(R.string.internal_storage)));
	}
}
