/*
 * Drives Player through Robolectric as a user would. Each test creates empty media files under the
 * shadow external storage, starts the activity, then clicks views, menu items, dialog buttons and
 * playlist results. It checks titles, times, visibilities, toasts and started intents. choose()
 * chains a folder row, a PlayListActivity tap and its result, then fixes the video length at 60000
 * ms, from which later times, percents and seek limits follow.
 */
package com.HomeWork.SoftMediaPlayer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;

/** What the player does, run through Player as a user runs it. */
@RunWith(RobolectricTestRunner.class)
public class PlayerTest {
	private ActivityController<Player> controller;
	private Player player;
	private VideoView video;

	@Before
	public void mount() {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// These are static fields, which outlive each test's activity, so they are reset before
		// every test.
		Player.check = 0;
		Player.CheckNext = 0;
		PlayListActivity.songsList = new ArrayList<>();
	}

	/**
	 * Creates an empty file and any missing folders at path under external storage and returns it.
	 * An existing file is left as it is, so a second call gives the same path.
	 */
	static File media(String path) throws Exception {
		File file = new File(Environment.getExternalStorageDirectory(), path);
		file.getParentFile().mkdirs();
		file.createNewFile();
		return file;
	}

	void start() {
		// setup takes the activity through create, start and resume, so its views exist before any
		// click.
		controller = Robolectric.buildActivity(Player.class).setup();
		player = controller.get();
		video = view(R.id.video_view);
	}

	void click(int id) {
		view(id).performClick();
	}

	<T extends View> T view(int id) {
		return player.findViewById(id);
	}

	String text(int id) {
		return ((TextView) view(id)).getText().toString();
	}

	/** Opens folder row from the folder list; gives the playlist screen's intent. */
	Intent openFolder(int row) {
		click(R.id.btn_menu);
		((ListView) view(R.id.LIstViewOption)).performItemClick(null, row, row);
		// Player opens the playlist screen for a result. This intent builds that screen and is
		// later what receiveResult matches the reply against.
		return shadowOf(player).getNextStartedActivityForResult().intent;
	}

	/** Opens folder row, taps file index in the playlist screen and hands its result to Player. */
	void choose(int row, int index) {
		Intent intent = openFolder(row);
		PlayListActivity list = Robolectric.buildActivity(PlayListActivity.class, intent).setup().get();
		shadowOf(list.getListView()).performItemClick(index);
		// A tap sets the result and finishes the screen. Robolectric does not carry that result
		// back, so the next line hands it to Player.
		assertTrue(list.isFinishing());
		shadowOf(player).receiveResult(intent, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
		// Later checks rest on this length: 30000 ms is 50 percent, and 25 percent is 15000 ms.
		shadowOf(video).setDuration(60000);
	}

	void menu(int id) {
		shadowOf(player).clickMenuItem(id);
	}

	void complete() {
		shadowOf(video).getOnCompletionListener().onCompletion(null);
	}

	void idle(long millis) {
		// Runs main looper tasks due within millis, so posted updates, delays and dialog clicks
		// take effect; idle(0) runs only what is due now.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/**
	 * With no folder chosen, Next alone finds a.mp3 at the storage root. The brightness bar starts
	 * at the system setting, 150.
	 */
	@Test
	public void startLoadsDefaultFolderFontsAndBrightness() throws Exception {
		media("a.mp3");
		Settings.System.putInt(RuntimeEnvironment.getApplication().getContentResolver(),
				Settings.System.SCREEN_BRIGHTNESS, 150);
		start();
		assertSame(Player.tf3, ((TextView) view(R.id.songTitle)).getTypeface());
		assertSame(Player.tf2, ((TextView) view(R.id.songTotalDurationLabel)).getTypeface());
		assertEquals(150, ((SeekBar) view(R.id.brightbar)).getProgress());
		click(R.id.btnNext);
		assertEquals("a", text(R.id.songTitle));
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	/**
	 * The OK click is posted, so idle(0) runs it before finishing is checked.
	 */
	@Test
	public void noStorageShowsAlertWhoseOkCloses() {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
		start();
		AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("SD Card is unavailable ,please insert SD card", shadowOf(alert).getMessage());
		alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle(0);
		assertTrue(player.isFinishing());
	}

	/**
	 * The menu button shows six folder rows, and the sixth, Video, has a left image. Back hides
	 * the list, and the Songs List menu item shows it again.
	 */
	@Test
	public void folderListShowsSixRowsAndBackHidesIt() {
		start();
		ListView folders = view(R.id.LIstViewOption);
		click(R.id.btn_menu);
		assertEquals(View.VISIBLE, folders.getVisibility());
		assertEquals(6, folders.getCount());
		TextView row = (TextView) folders.getAdapter().getView(5, null, folders);
		assertEquals("Video", row.getText().toString());
		assertNotNull(row.getCompoundDrawables()[0]);
		player.onBackPressed();
		assertEquals(View.INVISIBLE, folders.getVisibility());
		menu(R.id.MenuSongsLIst);
		assertEquals(View.VISIBLE, folders.getVisibility());
	}

	/**
	 * Row 5 reads only the Video folder, so b.mp4 is the single song and the root a.mp3 is left
	 * out. At position 30000 of 60000 the labels show 00:30 of 01:00 and the bar shows 50.
	 */
	@Test
	public void chosenFilePlaysAndUpdatesTimes() throws Exception {
		media("a.mp3");
		media("Video/b.mp4");
		start();
		choose(5, 0);
		assertEquals(6, Player.CheckNext);
		assertEquals(1, PlayListActivity.songsList.size());
		assertEquals("b", text(R.id.songTitle));
		assertTrue(video.isPlaying());
		video.seekTo(30000);
		idle(100);
		assertEquals("00:30", text(R.id.songCurrentDurationLabel));
		assertEquals("01:00", text(R.id.songTotalDurationLabel));
		assertEquals(50, ((SeekBar) view(R.id.song_seekbar)).getProgress());
		// Back from the playlist screen without a choice changes nothing
		shadowOf(player).receiveResult(openFolder(0), Activity.RESULT_CANCELED, null);
		assertEquals("b", text(R.id.songTitle));
		// Closing the screen while a file plays stops the time updates
		controller.pause().stop().destroy();
		idle(100);
	}

	/**
	 * The first start has no files, so Play only toasts. Player sees a.mp3 only after a second
	 * start. Pausing shows the big play button and hides the top bar.
	 */
	@Test
	public void playPausesAndResumes() throws Exception {
		start();
		click(R.id.btnPlay);
		assertEquals("No Song found in your SD Card", ShadowToast.getTextOfLatestToast());
		media("a.mp3");
		start();
		choose(0, 0);
		click(R.id.btnPlay);
		assertFalse(video.isPlaying());
		assertEquals(View.VISIBLE, view(R.id.btnFullBig).getVisibility());
		assertEquals(View.GONE, view(R.id.layoutTop).getVisibility());
		click(R.id.btnPlay);
		assertTrue(video.isPlaying());
		// Back pauses and stops the time updates; play after the dialog is dismissed restarts them
		player.onBackPressed(); // closes the folder list
		player.onBackPressed();
		ShadowAlertDialog.getLatestAlertDialog().cancel();
		click(R.id.btnPlay);
		video.seekTo(30000);
		idle(100);
		assertEquals("00:30", text(R.id.songCurrentDurationLabel));
	}

	/**
	 * The big play button resumes after a pause, and after Stop it loads the current file again,
	 * so the title stays a.
	 */
	@Test
	public void bigPlayResumesAfterPauseAndReloadsAfterStop() throws Exception {
		media("a.mp3");
		start();
		choose(0, 0);
		click(R.id.btnPlay);
		click(R.id.btnFullBig);
		assertTrue(video.isPlaying());
		click(R.id.btnStop);
		assertFalse(video.isPlaying());
		click(R.id.btnFullBig);
		assertTrue(video.isPlaying());
		assertEquals("a", text(R.id.songTitle));
	}

	/**
	 * Stop without a file only toasts. After playing, Stop resets the title, both times and the
	 * seek bar.
	 */
	@Test
	public void stopResetsLabelsAndNeedsAFile() throws Exception {
		media("a.mp3");
		start();
		click(R.id.btnStop);
		assertEquals("NO file is Playing", ShadowToast.getTextOfLatestToast());
		choose(0, 0);
		video.seekTo(30000);
		idle(100);
		click(R.id.btnStop);
		assertFalse(video.isPlaying());
		assertEquals("Title", text(R.id.songTitle));
		assertEquals("00:00", text(R.id.songCurrentDurationLabel));
		assertEquals("00:00", text(R.id.songTotalDurationLabel));
		assertEquals(0, ((SeekBar) view(R.id.song_seekbar)).getProgress());
	}

	/**
	 * Forward and Backward move 10000 ms, clamped to the file: 55000 forward stops at 60000, and
	 * 5000 back stops at 0.
	 */
	@Test
	public void forwardAndBackwardStayWithinTheFile() throws Exception {
		media("a.mp3");
		start();
		choose(0, 0);
		video.seekTo(20000);
		click(R.id.btnForward);
		assertEquals(30000, video.getCurrentPosition());
		click(R.id.btnBackward);
		assertEquals(20000, video.getCurrentPosition());
		video.seekTo(55000);
		click(R.id.btnForward);
		assertEquals(60000, video.getCurrentPosition());
		video.seekTo(5000);
		click(R.id.btnBackward);
		assertEquals(0, video.getCurrentPosition());
	}

	/**
	 * Previous from index 0 wraps to the last title, b, and Next from b wraps back to a.
	 */
	@Test
	public void nextAndPreviousWrap() throws Exception {
		start();
		click(R.id.btnPrevious);
		assertEquals("No Mp3 file found in your SD Card", ShadowToast.getTextOfLatestToast());
		media("a.mp3");
		media("b.mp3");
		start();
		choose(0, 0);
		click(R.id.btnPrevious);
		assertEquals("b", text(R.id.songTitle));
		click(R.id.btnNext);
		assertEquals("a", text(R.id.songTitle));
		click(R.id.btnNext);
		assertEquals("b", text(R.id.songTitle));
	}

	/**
	 * Releasing the bar seeks to its percent of the length: 25 of 60000 ms is 15000 ms.
	 */
	@Test
	public void releasingSeekBarSeeksToItsPercent() throws Exception {
		media("a.mp3");
		start();
		choose(0, 0);
		SeekBar bar = view(R.id.song_seekbar);
		bar.setProgress(25);
		shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
		assertEquals(15000, video.getCurrentPosition());
	}

	/**
	 * choose(0, 1) starts on b, the last file, so a plain completion wraps to a; with repeat on,
	 * completion replays a.
	 */
	@Test
	public void endOfFileRepeatsShufflesOrPlaysNext() throws Exception {
		media("a.mp3");
		media("b.mp3");
		start();
		choose(0, 1);
		complete();
		assertEquals("a", text(R.id.songTitle));
		menu(R.id.MenuRepeat);
		complete();
		assertEquals("a", text(R.id.songTitle));
		menu(R.id.MenuShuffle);
		// Fifty completions must give at least one repeated title and one change, so a pick that
		// always moves on, or never does, fails.
		boolean same = false, other = false;
		for (int i = 0; i < 50; i++) {
			String before = text(R.id.songTitle);
			complete();
			if (before.equals(text(R.id.songTitle))) same = true; else other = true;
		}
		assertTrue(same && other);
	}

	/**
	 * Each toggle reports its new state in a toast. The last two menu items open the playlist
	 * screen for a result and show the Equlizer dialog.
	 */
	@Test
	public void menuTogglesRepeatAndShuffleAndOpensScreens() throws Exception {
		media("a.mp3");
		media("b.mp3");
		start();
		choose(0, 0);
		menu(R.id.MenuRepeat);
		assertEquals("Song Repeatation is ON", ShadowToast.getTextOfLatestToast());
		menu(R.id.MenuShuffle);
		assertEquals("Shuffle is ON", ShadowToast.getTextOfLatestToast());
		menu(R.id.MenuShuffle);
		assertEquals("Shuffle is OFF", ShadowToast.getTextOfLatestToast());
		complete();
		assertEquals("b", text(R.id.songTitle));
		menu(R.id.MenuShuffle);
		menu(R.id.MenuRepeat);
		menu(R.id.MenuRepeat);
		assertEquals("Song Repeatation is OFF", ShadowToast.getTextOfLatestToast());
		complete();
		assertEquals("a", text(R.id.songTitle));
		menu(R.id.MenuFavoriteLIst);
		assertEquals(PlayListActivity.class.getName(),
				shadowOf(player).getNextStartedActivityForResult().intent.getComponent().getClassName());
		menu(R.id.MenuEqulizer);
		assertTrue(ShadowDialog.getLatestDialog() instanceof Equlizer);
	}

	/**
	 * Children alternate a label and a bar, so 10 children are five bands and child 5 is the bar
	 * of band 2. A progress of 3 is expected to reach that band as level 3.
	 */
	@Test
	public void equalizerBarSetsItsBandLevel() {
		start();
		click(R.id.btnEquilizer);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		ViewGroup bands = dialog.findViewById(android.R.id.content);
		bands = (ViewGroup) bands.getChildAt(0);
		assertEquals(10, bands.getChildCount());
		SeekBar bar = (SeekBar) bands.getChildAt(5);
		shadowOf(bar).getOnSeekBarChangeListener().onProgressChanged(bar, 3, true);
		assertEquals(3, ((Equlizer) dialog).equalizer.getBandLevel((short) 2));
	}

	/**
	 * In a 300 by 300 dial, a move at (300, 150) is 90 degrees clockwise from the top, a quarter
	 * of the maximum volume. The test expects the stream volume to become 4.
	 */
	@Test
	public void volumeDialDragSetsMusicVolume() {
		start();
		click(R.id.btn_volume);
		Dialog dialog = ShadowDialog.getLatestDialog();
		CircularSeekBar dial = (CircularSeekBar) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
		// The dial needs a size, since the angle is measured from half its width and height.
		dial.layout(0, 0, 300, 300);
		dial.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 300, 150, 0));
		AudioManager audio = (AudioManager) player.getSystemService(Activity.AUDIO_SERVICE);
		assertEquals(4, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
	}

	/**
	 * Progress below the floor is raised: 10 sets 20/255 as the window brightness, while 150 gives
	 * 150/255 unchanged.
	 */
	@Test
	public void brightnessBarSetsWindowBrightnessWithAFloor() {
		start();
		click(R.id.imagebtnBrightness);
		SeekBar bar = view(R.id.brightbar);
		assertEquals(View.VISIBLE, bar.getVisibility());
		bar.setProgress(10);
		shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
		assertEquals(20 / 255f, player.getWindow().getAttributes().screenBrightness, 0.001);
		bar.setProgress(150);
		shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
		assertEquals(150 / 255f, player.getWindow().getAttributes().screenBrightness, 0.001);
	}

	/**
	 * While locked, full screen still hides the bottom bar; unlocking shows both bars again.
	 */
	@Test
	public void lockKeepsBarsHiddenUntilUnlocked() {
		start();
		click(R.id.btn_unlocked);
		assertEquals(View.GONE, view(R.id.layoutTop).getVisibility());
		assertEquals(View.VISIBLE, view(R.id.btn_locked).getVisibility());
		click(R.id.imagefullscreen);
		assertEquals(View.GONE, view(R.id.Bottom_layout).getVisibility());
		click(R.id.btn_locked);
		assertEquals(View.VISIBLE, view(R.id.layoutTop).getVisibility());
		assertEquals(View.VISIBLE, view(R.id.Bottom_layout).getVisibility());
	}

	/**
	 * Portrait hides Stop with INVISIBLE, so it keeps its space; landscape shows it and the
	 * portrait button.
	 */
	@Test
	public void orientationButtonsSwitch() {
		start();
		click(R.id.btn_screenOrentationPort);
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, player.getRequestedOrientation());
		assertEquals(View.INVISIBLE, view(R.id.btnStop).getVisibility());
		click(R.id.btn_screenRotationLand);
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, player.getRequestedOrientation());
		assertEquals(View.VISIBLE, view(R.id.btnStop).getVisibility());
		assertEquals(View.VISIBLE, view(R.id.btn_screenOrentationPort).getVisibility());
	}

	@Test
	public void fullScreenButtonsHideAndShowBars() {
		start();
		click(R.id.imagefullscreen);
		assertEquals(View.GONE, view(R.id.layoutTop).getVisibility());
		assertEquals(View.VISIBLE, view(R.id.imagefullscreen1).getVisibility());
		click(R.id.imagefullscreen1);
		assertEquals(View.VISIBLE, view(R.id.layoutTop).getVisibility());
		assertEquals(View.VISIBLE, view(R.id.Bottom_layout).getVisibility());
	}

	@Test
	public void downloadIsComingSoon() {
		start();
		click(R.id.imageBtnDownload);
		assertEquals("Coming Soon in Update", ShadowToast.getTextOfLatestToast());
	}

	/**
	 * The first click opens the store's market link. With checkActivities on, only the web link
	 * resolves, so the second click is expected to start the web page instead.
	 */
	@Test
	public void ratingOpensTheStoreOrItsWebPage() {
		start();
		click(R.id.imageBtnRating);
		assertEquals("market://details?id=com.HomeWork.SoftMediaPlayer",
				shadowOf(player).getNextStartedActivity().getDataString());
		shadowOf(player.getApplication()).checkActivities(true);
		Intent web = new Intent(Intent.ACTION_VIEW,
				Uri.parse("https://play.google.com/store/apps/details?id=com.HomeWork.SoftMediaPlayer"));
		shadowOf(player.getPackageManager()).addResolveInfoForIntent(web, new android.content.pm.ResolveInfo());
		click(R.id.imageBtnRating);
		assertEquals(web.getData(), shadowOf(player).getNextStartedActivity().getData());
	}

	/**
	 * choose left the folder list shown, so the first back closes it and the second pauses and
	 * opens the exit dialog. Each button click is posted and run by idle(0): negative opens
	 * another app's store page, positive a share intent, and neutral finishes the activity.
	 */
	@Test
	public void backPausesAndOffersInstallShareExit() throws Exception {
		media("a.mp3");
		start();
		choose(0, 0);
		player.onBackPressed(); // closes the folder list
		player.onBackPressed();
		assertFalse(video.isPlaying());
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		idle(0);
		assertEquals("https://play.google.com/store/apps/details?id=com.HomeWork.IPLscheduleoffline",
				shadowOf(player).getNextStartedActivity().getDataString());
		player.onBackPressed();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle(0);
		Intent share = shadowOf(player).getNextStartedActivity();
		assertEquals(player.getString(R.string.app_name), share.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals(player.getString(R.string.IPL2017), share.getStringExtra(Intent.EXTRA_TEXT));
		player.onBackPressed();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
		idle(0);
		assertTrue(player.isFinishing());
	}

	/**
	 * At 4000 ms the top bar still shows; one more second hides the title and both bars.
	 */
	@Test
	public void timerHidesTitleAndBarsAfterFiveSeconds() {
		start();
		player.timer();
		idle(4000);
		assertEquals(View.VISIBLE, view(R.id.layoutTop).getVisibility());
		idle(1000);
		assertEquals(View.GONE, view(R.id.songTitle).getVisibility());
		assertEquals(View.GONE, view(R.id.layoutTop).getVisibility());
		assertEquals(View.GONE, view(R.id.Bottom_layout).getVisibility());
	}
}
