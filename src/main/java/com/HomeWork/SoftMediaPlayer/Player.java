/*
 * Plays video files from device storage in a VideoView under an overlay of controls: play/pause,
 * 10-second seek, next/previous with wrap-around, stop, screen lock, orientation, window
 * brightness, and dialogs for volume and equalizer. onCreate wires every view and listener and
 * fills songsList from SongsManager when external storage is mounted; a pick in PlayListActivity
 * comes back through onActivityResult and swaps in that activity's static list. playSong loads an
 * entry, and updateProgressBar starts mUpdateTimeTask, which keeps the seek bar and time labels
 * current until removeCallbacks stops it. The click handlers share two pieces of state: the static
 * mode code check, and menu_bar, which decides whether the next toggle hides or shows the overlay.
 */
package com.HomeWork.SoftMediaPlayer;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

public class Player extends Activity implements MediaPlayer.OnCompletionListener,
		CircularSeekBar.OnCircularSeekBarChangeListener, SeekBar.OnSeekBarChangeListener {
	/**
	 * True means the next overlay toggle hides the bars. Every toggle handler acts and then flips
	 * it. While check is 3 (locked), a toggle sets it to true and then flips it to false, so it
	 * changes no visibility, and the first toggle after unlocking shows the overlay.
	 */
	boolean menu_bar = true;
	RelativeLayout LayoutTop, layOutLeft, LayoutRight, layOutCenter,LayoutBottom;
	private ContentResolver cResolver;
	private Window window;
	private SeekBar brightbar;
	Button locked, Unlocked, playPause, ScreenlandScap, ScreenPortrait;
	private ImageButton btnPlay, btnForward, btnBackward, btnNext, btnPrevious,
			btnPlaylist, btnEqualizer, btnstop, btnvolumeControl,
			btnfullscreen, btnfullscreen1, Btnbrightness, BtnDownload,
			BtnRating;
	SeekBar song_seekbar;
	private TextView songTitleLabel;
	private TextView songCurrentDurationLabel;
	private TextView songTotalDurationLabel;
	/**
	 * Last value from brightbar's onProgressChanged, never below 20. It is read only when a drag
	 * on the bar ends.
	 */
	private int brightness;
	// Media Player
	private VideoView mVideoView;
	// Handler to update UI timer, progress bar etc,.
	private Handler mHandler = new Handler();
	/**
	 * Created only when external storage is mounted; it supplies the initial songsList.
	 */
	private SongsManager songManager;
	/**
	 * Formats times and converts between milliseconds and percent. It is created only in the
	 * mounted branch of onCreate, and mUpdateTimeTask and onStopTrackingTouch depend on it.
	 */
	private Utilities utils;
	public static Typeface tf3;
	public static Typeface tf2;
	AudioManager audioManager;
	/**
	 * Step in milliseconds for the forward button. seekBackwardTime is the matching step for the
	 * backward button.
	 */
	private int seekForwardTime = 10000; // 10000 milliseconds
	private int seekBackwardTime = 10000; // 10000 milliseconds
	/**
	 * Index into songsList of the loaded item. Next, previous, onActivityResult and onCompletion
	 * all move it.
	 */
	private int currentSongIndex = 0;
	/**
	 * isShuffle and isRepeat are kept exclusive by the options menu: switching one on clears the
	 * other.
	 */
	private boolean isShuffle = false;
	private boolean isRepeat = false;
	/**
	 * Set when btnPlay pauses and cleared when playback resumes. The stop button also stops
	 * playback that is only paused.
	 */
	boolean isPaused = false;
	/**
	 * Each entry maps "songPath" to a file path and "songTitle" to a display title; playSong reads
	 * both keys.
	 */
	private ArrayList<HashMap<String, String>> songsList = new ArrayList<HashMap<String, String>>();
	/**
	 * Folder choices. btnPlaylist and the songs menu item show it, and a back press hides it.
	 */
	static ListView listView;
	/**
	 * check is a mode code shared by the click handlers: 11 after stop (the next play reloads the
	 * current item), 3 while locked, 4 after unlock, 1 after a play click or folder pick, 2 after
	 * the favourites menu, 6 after back. CheckNext records the chosen folder position plus one.
	 */
	static int check, CheckNext;
	/**
	 * True while the folder list is treated as open, so the next back press only closes it.
	 */
	boolean hideShow;
	/**
	 * Replaced on every onCreate by InterstitialAdmob.
	 */
	public static PublisherInterstitialAd interstitialAd;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView, or the platform throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.vedio_player);
		// Both ad setups run after setContentView, because BannerAdmob looks up a view in the
		// inflated layout.
		InterstitialAdmob();
		BannerAdmob();
		LayoutBottom = findViewById(R.id.Bottom_layout);
		LayoutTop = findViewById(R.id.layoutTop);
		layOutLeft = findViewById(R.id.layout_left);
		LayoutRight = findViewById(R.id.layout_rigth);
		layOutCenter = findViewById(R.id.layout_centre);
		song_seekbar = findViewById(R.id.song_seekbar);
		brightbar = findViewById(R.id.brightbar);
		mVideoView = findViewById(R.id.video_view);
		btnPlay = findViewById(R.id.btnPlay);
		btnForward = findViewById(R.id.btnForward);
		btnBackward = findViewById(R.id.btnBackward);
		btnNext = findViewById(R.id.btnNext);
		btnPrevious = findViewById(R.id.btnPrevious);
		btnPlaylist = findViewById(R.id.btn_menu);
		btnEqualizer = findViewById(R.id.btnEquilizer);
		btnstop = findViewById(R.id.btnStop);
		btnvolumeControl = findViewById(R.id.btn_volume);
		btnfullscreen = findViewById(R.id.imagefullscreen);
		btnfullscreen1 = findViewById(R.id.imagefullscreen1);

		Btnbrightness = findViewById(R.id.imagebtnBrightness);
		BtnDownload = findViewById(R.id.imageBtnDownload);
		BtnRating = findViewById(R.id.imageBtnRating);
		// Screen Orientation Button
		ScreenlandScap = findViewById(R.id.btn_screenRotationLand);
		ScreenPortrait = findViewById(R.id.btn_screenOrentationPort);
		// Lock And Un Lock Device Button
		locked = findViewById(R.id.btn_unlocked);
		Unlocked = findViewById(R.id.btn_locked);
		// Display Play And Pause Button Control When Viedio Stopped
		playPause = findViewById(R.id.btnFullBig);
		// List View show Options
		listView = findViewById(R.id.LIstViewOption);

		songTitleLabel = findViewById(R.id.songTitle);
		songCurrentDurationLabel = findViewById(R.id.songCurrentDurationLabel);
		songTotalDurationLabel = findViewById(R.id.songTotalDurationLabel);
		// Starting state: the landscape button, the unlock button, the second fullscreen button,
		// the brightness bar and the big play button are hidden, and portrait controls are shown.
		ScreenlandScap.setVisibility(View.INVISIBLE);
		Unlocked.setVisibility(View.INVISIBLE);
		btnfullscreen1.setVisibility(View.INVISIBLE);
		brightbar.setVisibility(View.INVISIBLE);
		ScreenlandScap.setVisibility(View.INVISIBLE);

		playPause.setVisibility(View.INVISIBLE);
		// Fonts come from the app's assets and go into static fields, so each onCreate replaces
		// them.
		tf2 = Typeface.createFromAsset(getAssets(), "Sofia.otf");
		tf3 = Typeface.createFromAsset(getAssets(), "ITCKRIST.TTF");
		songTitleLabel.setTypeface(tf3);
		songCurrentDurationLabel.setTypeface(tf2);
		songTotalDurationLabel.setTypeface(tf2);
		// Listeners
		mVideoView.setOnCompletionListener(this); // Important

		// Create an array

		final String[] values = new String[] { "Internel Memory(All)",
				"SD Card(All)", "Whats App", "Downloads(Phone)",
				"Download(Phone)", "Video" };
		// Parallel to values: index i of both arrays is one row of the folder list, and the click
		// handler maps row i to CheckNext i+1, so the order must stay in step.
		int[] imageId = { R.drawable.folder, R.drawable.folder,
				R.drawable.folder, R.drawable.folder, R.drawable.folder,
				R.drawable.folder };
		// This Part of Code For mange Brightness
		cResolver = getContentResolver();
		window = getWindow();
		brightbar.setMax(255);// It Indeicat 0 to 255 for the SeekBar
		brightbar.setKeyProgressIncrement(1);// SeekBar increment value is 1
		// Starts the bar at the current system brightness on its 0–255 scale. If the setting is
		// missing, the bar keeps its layout progress.
		try {
			brightbar.setProgress(Settings.System.getInt(cResolver,
					Settings.System.SCREEN_BRIGHTNESS));
		} catch (Settings.SettingNotFoundException e1) {
			e1.printStackTrace();
		}
		brightbar
				.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
					@Override
					public void onStopTrackingTouch(SeekBar seekBar) {
						WindowManager.LayoutParams layoutpars = window.getAttributes();
						// The bar runs 0 to 255 like the system setting: the top of the bar gives
						// full brightness and the floor of 20 gives 20/255 ≈ 0.08. The value only
						// reaches the window when the drag ends, not while it moves.
						layoutpars.screenBrightness = brightness / (float) 255;
						window.setAttributes(layoutpars);
					}

					@Override
					public void onStartTrackingTouch(SeekBar seekBar) {
					}

					@Override
					public void onProgressChanged(SeekBar seekBar,
							int progress, boolean fromUser) {
						// Clamps small values: a progress of 5 gives brightness 20 (about 0.08 of
						// full), while 200 passes through and gives 200/255 ≈ 0.78 when the drag
						// ends.
						if (progress <= 20) {
							brightness = 20;
						} else
							brightness = progress;
					}
				});
		// SD Card Functionality
		String state = Environment.getExternalStorageState();
		// Only a mounted card gets a songs manager, utilities and the seek bar listener. Otherwise
		// a dialog appears whose OK button finishes the activity.
		if (state.equals(Environment.MEDIA_MOUNTED)) {
			mVideoView.requestFocus();
			songManager = new SongsManager();
			utils = new Utilities();

			// Listeners
			song_seekbar.setOnSeekBarChangeListener(this); // Important

			// Getting all songs list
			songsList = songManager.getPlayList();
		} else {
			// The dialog is the only way on from this state: pressing OK closes the player.
			AlertDialog alertDialog = new AlertDialog.Builder(this).create();

			alertDialog.setMessage("SD Card is unavailable ,please insert SD card");

			alertDialog.setButton("OK",
					new android.content.DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							finish();
						}
					});

			// Showing Alert Message
			alertDialog.show();
		}

		// Audio Manager Function implement

		audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
		// Set Screen Orientation Landscape
		ScreenlandScap.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// Landscape brings back the side panels and the equalizer, playlist, stop and
				// rating buttons, and swaps the orientation button so the other choice is offered.
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
				ScreenlandScap.setVisibility(View.INVISIBLE);
				ScreenPortrait.setVisibility(View.VISIBLE);
				brightbar.setVisibility(View.INVISIBLE);
				layOutLeft.setVisibility(View.VISIBLE);
				LayoutRight.setVisibility(View.VISIBLE);

				btnEqualizer.setVisibility(View.VISIBLE);
				btnPlaylist.setVisibility(View.VISIBLE);
				btnstop.setVisibility(View.VISIBLE);
				BtnRating.setVisibility(View.VISIBLE);
			}
		});
		// Set Screen Orientation Portrait
		ScreenPortrait.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// Portrait hides the side panels and the landscape-only buttons and offers the
				// landscape button again.
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
				ScreenlandScap.setVisibility(View.VISIBLE);
				ScreenPortrait.setVisibility(View.INVISIBLE);

				layOutLeft.setVisibility(View.INVISIBLE);
				LayoutRight.setVisibility(View.INVISIBLE);
				brightbar.setVisibility(View.INVISIBLE);
				btnEqualizer.setVisibility(View.INVISIBLE);
				btnPlaylist.setVisibility(View.INVISIBLE);
				btnstop.setVisibility(View.INVISIBLE);
				BtnRating.setVisibility(View.INVISIBLE);

			}
		});
		locked.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				Toast.makeText(getApplicationContext(), "locked", Toast.LENGTH_SHORT).show();
				// Code 3 makes every overlay toggle keep menu_bar in its locked state without
				// touching visibility, so the hidden bars stay hidden until unlock.
				check = 3;

				locked.setVisibility(View.INVISIBLE);
				Unlocked.setVisibility(View.VISIBLE);
				// Hides both bars and the landscape button; the unlock button stays visible as the
				// way back.
				LayoutTop.setVisibility(View.GONE);
				LayoutBottom.setVisibility(View.GONE);
				brightbar.setVisibility(View.GONE);
				ScreenlandScap.setVisibility(View.GONE);
				ScreenPortrait.setVisibility(View.VISIBLE);
			}
		});
		Unlocked.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				Toast.makeText(getApplicationContext(), "Unlocked", 200).show();
				// Any value other than 3 lets the toggles act again. Unlock shows the bars and the
				// brightness bar directly.
				check = 4;
				locked.setVisibility(View.VISIBLE);
				Unlocked.setVisibility(View.INVISIBLE);

				LayoutBottom.setVisibility(View.VISIBLE);
				LayoutTop.setVisibility(View.VISIBLE);
				brightbar.setVisibility(View.VISIBLE);
				ScreenlandScap.setVisibility(View.GONE);
				ScreenPortrait.setVisibility(View.VISIBLE);

			}
		});
		// Set Volume Button On Click On Dialog
		btnvolumeControl.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Opens the volume dialog with this activity as its context.
				VolumeControrell vol_dlg = new VolumeControrell(
						Player.this);
				vol_dlg.show();

			}
		});
		// Play And Pause Big Button On OnClick
		playPause.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Check for already playing
				playPause.setVisibility(View.INVISIBLE);
				btnfullscreen1.setVisibility(View.VISIBLE);
				// After stop (check 11) the player has been released, so the current item is
				// reloaded through playSong and check returns to 0. Otherwise only a paused video
				// is resumed and the timer restarted.
				if (check == 11) {
					playSong(currentSongIndex);
					check = 0;
				} else if (isPaused) {
					if (mVideoView != null) {
						mVideoView.start();
						updateProgressBar();
						// Changing button image to pause button
						isPaused = false;
						btnPlay.setBackgroundResource(R.drawable.btn_pause);
					}
				}
			}
		});

		/**
		 * Play button click event plays a song and changes button to pause
		 * image pauses a song and changes button to play image
		 * */
		btnPlay.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {

				// Order of checks: first reload after stop, then an empty list shows a toast, then
				// pause (if playing or check is 0) with an overlay toggle, and otherwise resume.
				// Check becomes 1 at the end of every path.
				playPause.setVisibility(View.INVISIBLE);
				// Check for already playing
				if (check == 11) {
					playSong(currentSongIndex);
				}
				// A reload has already run by this point, so an empty list still produces the
				// toast.
				if (songsList.isEmpty()) {
					Toast.makeText(getApplicationContext(),
							"No Song found in your SD Card", Toast.LENGTH_SHORT)
							.show();
				}

				else if (mVideoView.isPlaying() || (check == 0)) {
					if (mVideoView != null) {

						mVideoView.pause();

						isPaused = true;
						// Changing button image to play button
						btnPlay.setBackgroundResource(R.drawable.btn_play);
						playPause.setVisibility(View.VISIBLE);
						// Same overlay toggle as the stop and fullscreen buttons. Pausing also
						// shows the big play button over the video.
						if (check == 3) {
							menu_bar = true;
						}

						else if (menu_bar) {
							LayoutBottom.setVisibility(View.GONE);
							LayoutTop.setVisibility(View.GONE);
							song_seekbar.setVisibility(View.GONE);
							songTitleLabel.setVisibility(View.GONE);
							brightbar.setVisibility(View.GONE);
							songCurrentDurationLabel.setVisibility(View.GONE);
							songTotalDurationLabel.setVisibility(View.GONE);

						} else {
							LayoutBottom.setVisibility(View.VISIBLE);
							LayoutTop.setVisibility(View.VISIBLE);
							song_seekbar.setVisibility(View.VISIBLE);
							songTitleLabel.setVisibility(View.VISIBLE);
							brightbar.setVisibility(View.VISIBLE);
							songCurrentDurationLabel
									.setVisibility(View.VISIBLE);
							songTotalDurationLabel.setVisibility(View.VISIBLE);

						}
						menu_bar = !menu_bar;

					}
				} else {

					// Resume song
					mVideoView.start();
					updateProgressBar();
					// Changing button image to pause button
					isPaused = false;
					btnPlay.setBackgroundResource(R.drawable.btn_pause);

				}
				// Because check ends at 1 after every click, a following click no longer sees 11,
				// 0 or 3.
				check = 1;
			}
		});

		/*
		 * Forward button click event Forwards song specified seconds
		 */
		btnForward.setOnClickListener(new View.OnClickListener() {

			// Clamps to the end: at 55,000 ms of a 60,000 ms file, 55,000 + 10,000 = 65,000
			// exceeds the duration, so the seek goes to 60,000.
			@Override
			public void onClick(View arg0) {
				// get current song position
				int currentPosition = mVideoView.getCurrentPosition();
				// check if seekForward time is lesser than song duration
				if (currentPosition + seekForwardTime <= mVideoView
						.getDuration()) {
					// forward song
					mVideoView.seekTo(currentPosition + seekForwardTime);
				} else {
					// forward to end position
					mVideoView.seekTo(mVideoView.getDuration());
				}
			}
		});

		/**
		 * Backward button click event Backward song to specified seconds
		 * */
		btnBackward.setOnClickListener(new View.OnClickListener() {

			// Clamps to the start: at 4,000 ms, 4,000 − 10,000 is negative, so the seek goes to 0.
			@Override
			public void onClick(View arg0) {
				// get current song position
				int currentPosition = mVideoView.getCurrentPosition();
				// check if seekBackward time is greater than 0 sec
				if (currentPosition - seekBackwardTime >= 0) {
					// backward song
					mVideoView.seekTo(currentPosition - seekBackwardTime);
				} else {
					// backward to starting position
					mVideoView.seekTo(0);
				}
			}
		});

		/**
		 * Next button click event Plays next song by taking currentSongIndex +
		 * 1
		 * */
		btnNext.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// check if next song is there or not
				if (songsList.isEmpty()) {
					Toast.makeText(getApplicationContext(),
							"No Mp3 file found in your SD Card",
							Toast.LENGTH_SHORT).show();
				} else if (currentSongIndex < (songsList.size() - 1)) {
					playSong(currentSongIndex + 1);
					currentSongIndex = currentSongIndex + 1;
				} else {
					// play first song
					playSong(0);
					currentSongIndex = 0;
				}
			}
		});

		/**
		 * Previous button click event Plays previous song by currentSongIndex -
		 * 1
		 * */
		btnPrevious.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// Wraps the other way: from index 0 it jumps to the last item, size − 1.
				if (songsList.isEmpty()) {

					Toast.makeText(getApplicationContext(),
							"No Mp3 file found in your SD Card",
							Toast.LENGTH_SHORT).show();
				} else if (currentSongIndex > 0) {
					playSong(currentSongIndex - 1);
					currentSongIndex = currentSongIndex - 1;
				} else {
					// play last song
					playSong(songsList.size() - 1);
					currentSongIndex = songsList.size() - 1;
				}
			}
		});

		/*
		 * Button Click event for Equalizer controlled by user
		 */

		btnEqualizer.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Equlizer Equ_Dlg = new Equlizer(
						Player.this);
				Equ_Dlg.show();
			}
		});

		/**
		 * Stop button click event: toggles the menu bar and stops the
		 * current playback
		 * */

		btnstop.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// Stays empty, and becomes the log tag, unless the catch finds a frame from this
				// package.
				String MethodName = "";
				try {
					// Toggles the overlay and shows the big play button. It then stops playing or
					// paused media, clears the labels and bar, and sets check to 11 so the next
					// play reloads the item.
					if (check == 3) {
						menu_bar = true;
					}

					else if (menu_bar) {
						LayoutBottom.setVisibility(View.GONE);
						LayoutTop.setVisibility(View.GONE);

						song_seekbar.setVisibility(View.GONE);
						songTitleLabel.setVisibility(View.GONE);
						brightbar.setVisibility(View.GONE);
						songCurrentDurationLabel.setVisibility(View.GONE);
						songTotalDurationLabel.setVisibility(View.GONE);
						btnfullscreen1.setVisibility(View.VISIBLE);
					}

					else {
						LayoutBottom.setVisibility(View.VISIBLE);
						LayoutTop.setVisibility(View.VISIBLE);

						song_seekbar.setVisibility(View.VISIBLE);
						songTitleLabel.setVisibility(View.VISIBLE);
						brightbar.setVisibility(View.VISIBLE);
						songCurrentDurationLabel.setVisibility(View.VISIBLE);
						songTotalDurationLabel.setVisibility(View.VISIBLE);

					}
					menu_bar = !menu_bar;
					// end of Menu bar
					playPause.setVisibility(View.VISIBLE);
					// When nothing is playing or paused, only the overlay changes and a toast
					// reports it.
					if (mVideoView != null) {
						if (mVideoView.isPlaying() || (isPaused)) {
							mVideoView.stopPlayback();
							// Changing button image to play button
							btnPlay.setBackgroundResource(R.drawable.btn_play);
							// The timer must go first; otherwise its next run, 100 ms later, would
							// overwrite the cleared "00:00" labels and the zeroed bar with
							// positions read from the stopped view.
							mHandler.removeCallbacks(mUpdateTimeTask);
							songTitleLabel.setText("Title");
							songCurrentDurationLabel.setText("00:00");
							songTotalDurationLabel.setText("00:00");
							song_seekbar.setProgress(0);
							check = 11;

						} else {
							Toast.makeText(getApplicationContext(),
									"NO file is Playing", Toast.LENGTH_SHORT)
									.show();

						}

					}
				} catch (Exception e) {
					// Walks the stack of the current thread at the catch, not the exception's own
					// trace, and takes the first frame whose text starts with the package name to
					// build a "File: … Method: … Line#…" tag.
					StackTraceElement[] stackTraceElements = Thread
							.currentThread().getStackTrace();
					for (int i = 0; i < stackTraceElements.length; i++) {
						if (stackTraceElements[i].toString().startsWith(
								getPackageName())) {
							MethodName = "File: "
									+ stackTraceElements[i].getFileName()
									+ " Method:"
									+ stackTraceElements[i].getMethodName()
									+ " Line#"
									+ stackTraceElements[i].getLineNumber();
							break;
						}
					}
					
					Log.e(MethodName, e.toString());
				}

			}
		});

		// Rows come from the parallel values and imageId arrays.
		FirstClassAdopter adapter = new FirstClassAdopter(Player.this,
				values, imageId);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Every row opens PlayListActivity with request code 100 and sets check to 1. The
				// row is recorded as CheckNext = position + 1; for example, row 2 gives 3.
				if (position == 0) {
					Intent i = new Intent(getApplicationContext(),
							PlayListActivity.class);
					startActivityForResult(i, 100);

					check = 1;
					CheckNext = 1;
				}
				if (position == 1) {
					Intent i = new Intent(getApplicationContext(),
							PlayListActivity.class);
					startActivityForResult(i, 100);
					check = 1;
					CheckNext = 2;
				}
				if (position == 2) {
					Intent i = new Intent(getApplicationContext(),
							PlayListActivity.class);
					startActivityForResult(i, 100);
					check = 1;
					CheckNext = 3;
				}
				if (position == 3) {
					Intent i = new Intent(getApplicationContext(),
							PlayListActivity.class);
					startActivityForResult(i, 100);
					check = 1;
					CheckNext = 4;
				}
				if (position == 4) {
					Intent i = new Intent(getApplicationContext(),
							PlayListActivity.class);
					startActivityForResult(i, 100);
					check = 1;
					CheckNext = 5;
				}
				if (position == 5) {
					Intent i = new Intent(getApplicationContext(),
							PlayListActivity.class);
					startActivityForResult(i, 100);
					check = 1;
					CheckNext = 6;
				}

			}

		});
		btnPlaylist.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {

				// Show the folder list
				listView.setVisibility(View.VISIBLE);

				// Lets the next back press close the list instead of pausing.
				hideShow = true;

			}

		});

		// Big button on Action_Bar(Button Full Screen Mode)
		btnfullscreen.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// Hiding the bars also shows btnfullscreen1, which stays reachable while the bars
				// are gone.
				if (check == 3) {
					menu_bar = true;
				}

				else if (menu_bar) {
					LayoutBottom.setVisibility(View.GONE);
					LayoutTop.setVisibility(View.GONE);

					song_seekbar.setVisibility(View.GONE);
					songTitleLabel.setVisibility(View.GONE);
					brightbar.setVisibility(View.GONE);
					songCurrentDurationLabel.setVisibility(View.GONE);
					songTotalDurationLabel.setVisibility(View.GONE);
					btnfullscreen1.setVisibility(View.VISIBLE);
				}

				else {
					LayoutBottom.setVisibility(View.VISIBLE);
					LayoutTop.setVisibility(View.VISIBLE);

					song_seekbar.setVisibility(View.VISIBLE);
					songTitleLabel.setVisibility(View.VISIBLE);
					brightbar.setVisibility(View.VISIBLE);
					songCurrentDurationLabel.setVisibility(View.VISIBLE);
					songTotalDurationLabel.setVisibility(View.VISIBLE);

				}
				menu_bar = !menu_bar;

			}
		});
		// Button on Action_Bar At correct Position
		btnfullscreen1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// Same toggle, except that showing the bars hides this button and the brightness
				// bar again.
				if (check == 3) {
					menu_bar = true;
				}

				else if (menu_bar) {
					LayoutBottom.setVisibility(View.GONE);
					LayoutTop.setVisibility(View.GONE);

					song_seekbar.setVisibility(View.GONE);
					songTitleLabel.setVisibility(View.GONE);
					brightbar.setVisibility(View.GONE);
					songCurrentDurationLabel.setVisibility(View.GONE);
					songTotalDurationLabel.setVisibility(View.GONE);

				}

				else {
					LayoutBottom.setVisibility(View.VISIBLE);
					LayoutTop.setVisibility(View.VISIBLE);
					song_seekbar.setVisibility(View.VISIBLE);
					songTitleLabel.setVisibility(View.VISIBLE);
					songCurrentDurationLabel.setVisibility(View.VISIBLE);
					songTotalDurationLabel.setVisibility(View.VISIBLE);
					btnfullscreen1.setVisibility(View.GONE);
					brightbar.setVisibility(View.GONE);

				}
				menu_bar = !menu_bar;

			}
		});
		Btnbrightness.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// Only shows the bar; the overlay toggles, orientation and lock buttons hide it.
				brightbar.setVisibility(View.VISIBLE);

			}
		});

		// Button on Action_Bar for downloads, not available yet
		BtnDownload.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				Toast.makeText(getApplicationContext(),
						"Coming Soon in Update", Toast.LENGTH_SHORT).show();

			}
		});
		// Button on Action_Bar Go To Play Store For Rate
		BtnRating.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Tries the store app's market: link first and falls back to the web store page
				// when no activity handles it. The toast appears after either path.
				Uri uri = Uri.parse("market://details?id="
						+ getApplicationContext().getPackageName());
				Intent i = new Intent(Intent.ACTION_VIEW, uri);
				try {
					startActivity(i);
				} catch (ActivityNotFoundException ax) {
					uri = Uri
							.parse("https://play.google.com/store/apps/details?id="
									+ getApplicationContext().getPackageName());
					i = new Intent(Intent.ACTION_VIEW, uri);

					startActivity(i);
				}

				Toast.makeText(getApplicationContext(),
						"Coming Soon in Update", Toast.LENGTH_SHORT).show();
			}
		});
	}

	/**
	 * Receiving song index from playlist view and play the song
	 * */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Matches on resultCode 100, so PlayListActivity must return 100 as its result code with a
		// "songIndex" extra; requestCode is not checked. The index refers to
		// PlayListActivity.songsList, which becomes this activity's list.
		if (resultCode == 100) {
			currentSongIndex = data.getExtras().getInt("songIndex");
			// play selected song
			songsList.clear();
			songsList = PlayListActivity.songsList;
			playSong(currentSongIndex);
		}

	}

	/**
	 * Function to play a song
	 * 
	 * @param songIndex
	 *            - index of song
	 * */
	public void playSong(int songIndex) {
		// Play song
		try {

			// songIndex must be a valid index: only IllegalArgumentException and
			// IllegalStateException are caught here. VideoView defers start until the new path is
			// prepared.
			mVideoView.setVideoPath(songsList.get(songIndex).get("songPath"));
			mVideoView.start();

			// Displaying Song title
			String songTitle = songsList.get(songIndex).get("songTitle");
			songTitleLabel.setText(songTitle);

			// Changing Button Image to pause image
			btnPlay.setBackgroundResource(R.drawable.btn_pause);

			// set Progress bar values
			song_seekbar.setProgress(0);
			// A maximum of 100 makes the bar a percentage: getProgressPercentage fills it, and
			// progressToTimer turns it back into milliseconds.
			song_seekbar.setMax(100);

			// Updating progress bar
			updateProgressBar();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Update timer on seekbar
	 * */

	public void updateProgressBar() {
		// Each call drops a queued run and schedules the task once, so only one loop runs. The task
		// then reposts itself every 100 ms until removeCallbacks stops it.
		mHandler.removeCallbacks(mUpdateTimeTask);
		mHandler.postDelayed(mUpdateTimeTask, 100);
	}

	/**
	 * Background Runnable thread
	 * */
	private Runnable mUpdateTimeTask = new Runnable() {
		// Runs on the activity's main thread through mHandler, so it can update views directly.
		// The handler must be removed before mVideoView is cleared.
		public void run() {
			// The labels and the bar are recomputed from the view on each run, so a seek anywhere
			// shows up within 100 ms.
			long totalDuration = mVideoView.getDuration();
			long currentDuration = mVideoView.getCurrentPosition();

			// Displaying Total Duration time
			songTotalDurationLabel.setText(""
					+ utils.milliSecondsToTimer(totalDuration));
			// Displaying time completed playing
			songCurrentDurationLabel.setText(""
					+ utils.milliSecondsToTimer(currentDuration));

			// Updating progress bar
			int progress = utils.getProgressPercentage(currentDuration,
					totalDuration);
			song_seekbar.setProgress(progress);

			// Running this thread after 100 milliseconds
			mHandler.postDelayed(this, 100);
		}
	};

	/**
	 * Empty on purpose: a drag seeks only when it ends, in onStopTrackingTouch.
	 */
	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromTouch) {
	}

	/**
	 * When user starts moving the progress handler
	 * */
	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
		// remove message Handler from updating progress bar
		mHandler.removeCallbacks(mUpdateTimeTask);
	}

	/**
	 * When user stops moving the progress hanlder
	 * */
	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		// Stops the timer before the seek so the running task cannot overwrite the dragged
		// position, then restarts it once the seek is issued.
		mHandler.removeCallbacks(mUpdateTimeTask);
		int totalDuration = mVideoView.getDuration();
		int currentPosition = utils.progressToTimer(seekBar.getProgress(),
				totalDuration);

		// forward or backward to certain seconds
		mVideoView.seekTo(currentPosition);

		// update timer progress again
		updateProgressBar();
	}

	/**
	 * On Destroying the services
	 * */
	@Override
	public void onDestroy() {
		// Order matters: the timer is removed before the view is stopped and set to null, so no
		// queued run can read a null view.
		super.onDestroy();
		mHandler.removeCallbacks(mUpdateTimeTask);
		if (mVideoView != null) {
			mVideoView.stopPlayback();
			mVideoView = null;
		}

	}

	/**
	 * Back never closes the activity directly, because super.onBackPressed is not called; leaving
	 * goes through the dialog's Exit button.
	 */
	@Override
	public void onBackPressed() {

		// An open folder list only closes. Otherwise playback pauses, the timer stops, check
		// becomes 6 and the dialog opens.
		if (hideShow) {
			hideShow = false;
			listView.setVisibility(View.INVISIBLE);
		} else if (!hideShow) {
			mHandler.removeCallbacks(mUpdateTimeTask);
			mVideoView.pause();
			// Changing button image to play button
			btnPlay.setBackgroundResource(R.drawable.btn_play);
			check = 6;
			rate_dlg();
		}

	}

	/**
	 * Volume callback from a circular seek bar.
	 */
	@Override
	public void onProgressChanged(CircularSeekBar circularSeekBar,
			int progress, boolean fromUser) {

		// The circular bar's progress goes straight in as the music stream volume index; flags 0
		// means no system volume UI is shown.
		audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);

	}

	/**
	 * Every touch that reaches the activity, with no view taking it first, is reported as
	 * consumed.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent motionevent) {
		switch (motionevent.getAction()) {
		default:
			return true;
		}
	}

	/**
	 * Chooses the next item when one finishes: repeat replays the same index, shuffle picks a
	 * random one, and otherwise it advances with wrap-around. Sizes come from
	 * PlayListActivity.songsList while playSong reads songsList, so the two must be the same list,
	 * as onActivityResult makes them.
	 */
	@Override
	public void onCompletion(MediaPlayer arg0) {

				// check for repeat is ON or OFF
					if (isRepeat) {
						// repeat is on play same song again
						playSong(currentSongIndex);
					} else if (isShuffle) {
						// shuffle is on - play a random song
						Random rand = new Random();
						// The bound simplifies to size, so with 5 items nextInt(5) gives 0–4. An
						// empty list makes nextInt throw.
						currentSongIndex = rand.nextInt((PlayListActivity.songsList.size() - 1 - 0 + 1) + 0);
						playSong(currentSongIndex);
					} else {
						// no repeat or shuffle ON - play next song
						if (currentSongIndex < (PlayListActivity.songsList.size() - 1)) {
							// With 5 items at index 4, the test 4 < 4 fails and item 0 plays next.
							playSong(currentSongIndex + 1);
							currentSongIndex = currentSongIndex + 1;
						} else {
							// play first song
							playSong(0);
							currentSongIndex = 0;
						}
					}
		

	}

	/**
	 * Waits 5 seconds (ticks every 1,000 ms are ignored) and then hides the title and both bars.
	 */
	public void timer() {
		new CountDownTimer(5000, 1000) {

			public void onTick(long millisUntilFinished) {

			}

			@Override
			public void onFinish() {
				songTitleLabel.setVisibility(View.GONE);
				LayoutBottom.setVisibility(View.GONE);
				LayoutTop.setVisibility(View.GONE);
			}
		}.start();
	}

	/**
	 * Dialog shown on back press: Install opens a store page, Share sends text through
	 * ACTION_SEND, and Exit finishes the activity. Dismissing it leaves the video paused.
	 */
	public void rate_dlg() {
		AlertDialog.Builder dlg_Rate = new AlertDialog.Builder(this);
		dlg_Rate.setIcon(R.drawable.iplicon);
		dlg_Rate.setTitle("IPL 2017 Schedule/Updates");
		dlg_Rate.setMessage("If you Want Install or share IPL 2017 Schedule Then"
				+ " Click Install/Share Button." );
		dlg_Rate.setNegativeButton("Install",
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						startActivity(new Intent(
								Intent.ACTION_VIEW,
								Uri.parse("https://play.google.com/store/apps/details?id=com.HomeWork.IPLscheduleoffline")));

					}
				});
		dlg_Rate.setPositiveButton("Share",
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface arg0, int arg1) {
						// Plain-text share with the app name as subject and a string resource as
						// body, sent straight to startActivity without a chooser.
						Intent emailIntent = new Intent(Intent.ACTION_SEND);
						emailIntent.setType("text/plain");
						emailIntent
								.putExtra(
										Intent.EXTRA_SUBJECT,
										getResources()
												.getString(R.string.app_name));
						emailIntent.putExtra(Intent.EXTRA_TEXT, getResources()
								.getString(R.string.IPL2017));
						startActivity(emailIntent);

					}
				});

		dlg_Rate.setNeutralButton("Exit",
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						finish();

					}
				});
		dlg_Rate.show();

	}

	/**
	 * Returning true makes the menu show.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	/**
	 * Only Repeat returns true. The other handled items still run their action and then return
	 * false.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection
		switch (item.getItemId()) {
		case R.id.MenuSongsLIst:
			listView.setVisibility(View.VISIBLE);
			hideShow = true;

			return false;

		case R.id.MenuFavoriteLIst:
			Intent favoriteSongs = new Intent(getApplicationContext(),
					PlayListActivity.class);
			startActivityForResult(favoriteSongs, 100);
			// Opens the same list activity with request code 100, so the result arrives through
			// the same path as a folder pick.
			check = 2;
			hideShow = true;

			return false;
		case R.id.MenuRepeat:
			// Turning repeat on also turns shuffle off; turning it off leaves shuffle unchanged.
			if (isRepeat) {
				isRepeat = false;
				Toast.makeText(getApplicationContext(),
						"Song Repeatation is OFF", Toast.LENGTH_SHORT).show();

			} else {
				// make repeat to true
				isRepeat = true;
				Toast.makeText(getApplicationContext(),
						"Song Repeatation is ON", Toast.LENGTH_SHORT).show();
				// make shuffle to false
				isShuffle = false;
				
			}
			
			return true;

		case R.id.MenuShuffle:
			if (isShuffle) {
				isShuffle = false;
				Toast.makeText(getApplicationContext(),
						"Shuffle is OFF", Toast.LENGTH_SHORT).show();
			} else {
				// make shuffle to true
				isShuffle = true;
				Toast.makeText(getApplicationContext(), "Shuffle is ON",
						Toast.LENGTH_SHORT).show();
				// make repeat to false
				isRepeat = false;

			}
			return false;
		case R.id.MenuEqulizer:
			Equlizer Equ_Dlg = new Equlizer(this);
			Equ_Dlg.show();
			return false;

		default:
			break;
		}

		return false;
	}

	/**
	 * Builds and loads the full-screen ad with the unit id from R.string.Wall. The listener shows
	 * it as soon as it loads, without any user action.
	 */
	public void InterstitialAdmob() {
		// Create the interstitial.
		 interstitialAd = new PublisherInterstitialAd(this);
		interstitialAd.setAdUnitId(getString(R.string.Wall));

		// Create ad request PublisherInterstitialAd
		PublisherAdRequest adRequestWall = new PublisherAdRequest.Builder().build();
		// Begin loading your interstitial.
		interstitialAd.loadAd(adRequestWall);

		// Set the ad listener to wire interstitial callbacks to methods.
		interstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				// Shows the ad only if it reports a completed load.
				if (interstitialAd.isLoaded()) {
					interstitialAd.show();
				} 
			}
		});
	}
	
	/**
	 * Needs the adView from the inflated layout, so it must run after setContentView.
	 */
	public void BannerAdmob(){
	    AdView adView = findViewById (R.id.adView);
	    AdRequest adRequest = new AdRequest.Builder()
	        .build();
	    adView.loadAd(adRequest);
	}
}
