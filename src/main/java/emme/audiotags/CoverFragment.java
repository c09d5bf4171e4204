/*
 * Shows and changes the cover art of the MP3 file whose path arrives in the activity intent.
 * onActivityCreated reads the embedded ID3v2 image or a placeholder, picks a theme color, and
 * connects the remove, pick and search buttons to listener classes that call back into this
 * fragment. A picked image (request 1) is downscaled and JPEG-encoded in loadCover, and a search
 * result (request 3) arrives as bytes. Both are handed to the EditSong activity through
 * setImageData and setCoverMimeType. editSong, coverView, imageLoader and displayOptions are set
 * only in onActivityCreated, so listeners, dialogs and results that read them must come after it.
 */
package emme.audiotags;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.getbase.floatingactionbutton.FloatingActionButton;
import com.getbase.floatingactionbutton.FloatingActionsMenu;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.mpatric.mp3agic.Mp3File;
import com.mpatric.mp3agic.ID3v2;
import com.mpatric.mp3agic.InvalidDataException;
import com.mpatric.mp3agic.UnsupportedTagException;

import emme.audiotags.util.EncryptedPrefs;

import java.io.ByteArrayOutputStream;
import java.io.FileDescriptor;
import java.io.FileNotFoundException;
import java.io.IOException;

public class CoverFragment extends Fragment {
	
	EncryptedPrefs preferences;
	/**
	 * Default shared preferences; the saved theme position is read from the "THEMECOLOR" key.
	 */
	SharedPreferences sharedPrefs;
	/**
	 * Set by handleImageResult; loadCover passes it to imageLoader.displayImage to show the picked
	 * image.
	 */
	private String coverPath;

	// Theme stuff
	int savedThemeIndex = -1;
	/**
	 * Set in onActivityCreated only when the stored value matches. Otherwise savedThemeIndex ends as -1.
	 */
	boolean themeEnabled = false;
	/**
	 * Written only when savedThemeIndex is not -1; holds the color painted on the cover tab
	 * background.
	 */
	int themeColor;
	/**
	 * Filled from preferences_theme_values, the same array ColorPickerDialog reads, so a position
	 * in that picker names the same color here.
	 */
	int[] themeColors;
	// End of theme stuff

	MaterialEditText artistField;
	/**
	 * Both fields are replaced each time the online search dialog is built, and OpenSearchCallback
	 * reads their text.
	 */
	MaterialEditText albumField;

	/**
	 * Set once in onActivityCreated; it chooses which stored key the theme check compares.
	 */
	boolean offline;
	String mimeType;

	// EditSong Activity reference
	EditSong editSong;

	// Cover related stuff
	ImageView coverView;

	// ImageLoader stuff
	ImageLoader imageLoader;
	/**
	 * Also used by RemoveCoverListener to load the same placeholder image.
	 */
	DisplayImageOptions displayOptions;

	/**
	 * PickCoverListener and SearchCoverListener collapse this menu before acting.
	 */
	FloatingActionsMenu fabMenu;
	FloatingActionButton fabPickCover;
	FloatingActionButton fabSearch;

	private View positiveButton;
	private Context appContext;

	/**
	 * Stays empty until onActivityCreated reads the "TAGPATH" extra; the MP3 is parsed from this
	 * path here and in RemoveCoverListener.
	 */
	String tagPath = "";

	@SuppressWarnings("WrongConstant")
	private void handleImageResult(int resultCode, Intent data) {
		Uri selectedImage = data.getData();
		String[] filePath = { MediaStore.Images.Media.DATA };
		Cursor cursor = getActivity().getContentResolver().query(selectedImage, filePath, null, null, null);
		cursor.moveToFirst();
		coverPath = cursor.getString(cursor.getColumnIndex(filePath[0]));
		cursor.close();
		try {
			coverPath = selectedImage.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Allows to pick cover image from device.
	 */
	public void pickImage() {
		Intent photoPickerIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		photoPickerIntent.setType("image/*");
		photoPickerIntent.putExtra(Intent.EXTRA_LOCAL_ONLY, true);
		// Request code 1 routes the chooser's result to case 1 of onActivityResult.
		startActivityForResult(Intent.createChooser(photoPickerIntent, getResources().getString(R.string.pick_image_intent_chooser_title)), 1);
	}

	/**
	 * Opens Amazon search if internet is available.
	 */
	public void showSearchDialog() {

		if (!isOnline()) {
			new MaterialDialog.Builder(getActivity()).title(R.string.no_internet_dialog_title).content(R.string.no_internet_dialog_content).positiveText(R.string.no_internet_dialog_positive).callback(new CancelSearchCallback(this)).show();
		} else {

			// The dialog is built without being shown, so its button and fields can be fetched and
			// filled before it appears.
			MaterialDialog localDialog = new MaterialDialog.Builder(getActivity()).title(R.string.title_amazon_search).customView(R.layout.amazon_search_fields, true).positiveText(R.string.dialog_button_search).negativeText(android.R.string.cancel)
					.callback(new OpenSearchCallback(this)).build();
			positiveButton = localDialog.getActionButton(DialogAction.POSITIVE);

			artistField = (MaterialEditText) localDialog.getCustomView().findViewById(R.id.amazonSearchArtistField);
			albumField = (MaterialEditText) localDialog.getCustomView().findViewById(R.id.amazonSearchAlbumField);

			// Set the current tag values.
			albumField.setText(editSong.getAlbumTag());
			artistField.setText(editSong.getArtistTag());

			localDialog.show();
			// Enabled after show(), so the search can start at once even with the prefilled text.
			positiveButton.setEnabled(true);

		}
	}

	public boolean isOnline() {
		boolean haveConnectedWifi = false;
		boolean haveConnectedMobile = false;

		// Reports online when Wi-Fi or mobile is connected. The final ternary returns true in that
		// case and otherwise haveConnectedMobile, which is then false.
		ConnectivityManager cm = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo netInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		NetworkInfo mobileInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		if (netInfo != null && netInfo.isConnected()) {
			haveConnectedWifi = true;
		}

		// Devices without a mobile radio report no mobile network info
		if (mobileInfo != null && mobileInfo.isConnected()) {
			haveConnectedMobile = true;
		}
		return haveConnectedWifi || haveConnectedMobile ? true : haveConnectedMobile;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View contentView = inflater.inflate(R.layout.fragment_cover, container, false);
		contentView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		return contentView;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request 1 passes only on RESULT_OK. Request 3 passes for any result code, so case 3
		// checks data for null itself.
		if ( (resultCode == Activity.RESULT_OK && requestCode == 1) || requestCode == 3) {

			switch (requestCode) {
			case 1:
				// handleImageResult runs first because loadCover displays the coverPath it sets.
				handleImageResult(resultCode, data);
				loadCover(data.getData());
				break;

			case 3:
				if (data != null) {
					Bundle extras = data.getExtras();
					byte[] bulletImage = extras.getByteArray("Image");
					// The "Image" bytes are stored as JPEG for saving, then decoded only to show
					// them in coverView.
					editSong.setImageData(bulletImage);
					editSong.setModified(false);
					editSong.setCoverMimeType("image/jpeg");
					Bitmap resultImage = BitmapFactory.decodeByteArray(bulletImage, 0, bulletImage.length);

					coverView.setImageBitmap(resultImage);
					editSong.setCoverChanged(false);
				}
				break;
			default:
				break;
			}
		}
	}

	/**
	 * Decodes the image twice. The first pass reads only its bounds. The picture is then halved
	 * until both sides are under 500, doubling inSampleSize each time. Example: 1200x800 gives
	 * 600x400 at 2, then 300x200 at 4, so the real decode uses inSampleSize 4.
	 */
	public void loadCover(Uri pictureUri) {
		// Let's read picture size
		int inSampleSize = 1;

		ParcelFileDescriptor parcelFileDescriptor = null;
		try {
			final int TARGET_SIZE = 500;
			parcelFileDescriptor = getActivity().getContentResolver().openFileDescriptor(pictureUri, "r");
			FileDescriptor fileDescriptor = parcelFileDescriptor.getFileDescriptor();
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inJustDecodeBounds = true;
			BitmapFactory.decodeFileDescriptor(fileDescriptor, null, options);

			int picWidth = options.outWidth;
			int picHeight = options.outHeight;

			// Uses >= rather than >, so an image exactly 500x500 is still halved once, to 250x250
			// with sample size 2.
			while (picWidth >= TARGET_SIZE || picHeight >= TARGET_SIZE) {
				picWidth /= 2;
				picHeight /= 2;
				inSampleSize *= 2;
			}

			// Fresh options clear inJustDecodeBounds, so this decode returns pixels instead of
			// only sizes.
			options = new BitmapFactory.Options();
			options.inSampleSize = inSampleSize;

			Bitmap resultBmp = BitmapFactory.decodeFileDescriptor(fileDescriptor, null, options);
			ByteArrayOutputStream stream = new ByteArrayOutputStream();
			// Saves the downscaled image as JPEG with quality 70.
			resultBmp.compress(Bitmap.CompressFormat.JPEG, 70, stream);
			// These JPEG bytes go to EditSong, while the image shown on screen is loaded
			// separately from coverPath.
			byte[] coverImage = stream.toByteArray();
			editSong.setImageData(coverImage);
			editSong.setCoverMimeType("image/jpeg");
			editSong.setModified(false);
			imageLoader.displayImage(coverPath, coverView);

		} catch (FileNotFoundException e) {
			// ignored
		} catch (IOException e) {
			// ignored
		} finally {
			// The descriptor is closed whether decoding succeeded or threw.
			if (parcelFileDescriptor != null) {
				try {
					parcelFileDescriptor.close();
				} catch (IOException e) {
					// ignored
				}
			}
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// The host activity must be EditSong, or this cast throws.
		editSong = ((EditSong) getActivity());

		Bundle locBundle = getActivity().getIntent().getExtras();
		assert (locBundle != null);
		// Falls back to an empty string when the extra is absent.
		tagPath = locBundle.getString("TAGPATH", "");
		
		try {
			// Views are looked up in the activity's hierarchy rather than in this fragment's own
			// inflated view.
			coverView = (ImageView) getActivity().findViewById(R.id.coverView);
			appContext = getActivity().getBaseContext();

			imageLoader = ImageLoader.getInstance();
			// Memory and disk caching, power-of-two downsampling, EXIF orientation and RGB_565
			// pixels, used here for placeholder loads.
			displayOptions = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true)
					.imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2).considerExifParams(true)
					.bitmapConfig(Bitmap.Config.RGB_565).resetViewBeforeLoading(false).build();

			sharedPrefs = PreferenceManager.getDefaultSharedPreferences(getActivity().getApplicationContext());
			preferences = new EncryptedPrefs(getActivity(), "initial_pref", "YOUR_PREFS_SECRET", true);

			// Determine if internet connection is present
			offline = !isOnline(); 
			// Offline and online read different keys and compare against different constants. On a
			// match, themeEnabled is set and the saved index is read, defaulting to -1.
			if (offline) {
				String is = preferences.getString("theme_tag");
				if (is != null) {
					if (is.equals("This1t3mIS0wn3d")) {
						themeEnabled = true;
						savedThemeIndex = sharedPrefs.getInt("THEMECOLOR", -1);
					} else {
						themeEnabled = false;
					}
				}
				
			} else {
				String isOnline = preferences.getString("test");
				if (isOnline != null) {
					if (isOnline.equals("thisisonlyatestscenario")) {
						themeEnabled = true;
						savedThemeIndex = sharedPrefs.getInt("THEMECOLOR", -1);
					} else {
						themeEnabled = false;
					}
				}
			}

			// Any failed or missing check forces -1, so the background coloring at the end is
			// skipped.
			if (!themeEnabled) {
				savedThemeIndex = -1;
			}

			TypedArray colorSampler = getResources().obtainTypedArray(R.array.preferences_theme_values);
			themeColors = new int[colorSampler.length()];

			// Filling the color array with values
			for (int i = 0; i < colorSampler.length(); i++) {
				themeColors[i] = colorSampler.getColor(i, 0);
			}

			colorSampler.recycle();

			// If parsing fails, only a stack trace is printed, and the button wiring after the try
			// block still runs.
			Mp3File fileToEdit = new Mp3File(tagPath);
			if (fileToEdit.hasId3v2Tag()) {
				ID3v2 tag = fileToEdit.getId3v2Tag();
				byte[] picture = tag.getAlbumImage();
				if (picture != null) {
					// An embedded image keeps its own MIME type from the tag. A file without one
					// gets the placeholder but still records "image/jpeg".
					mimeType = tag.getAlbumImageMimeType();
					editSong.setImageData(picture);
					editSong.setCoverMimeType(mimeType);

					Bitmap cvBitmap = BitmapFactory.decodeByteArray(picture, 0, picture.length);
					coverView.setImageBitmap(cvBitmap);
				} else {
					coverView.setImageBitmap(imageLoader.loadImageSync("drawable://" + R.drawable.cover_placeholder, displayOptions));
					editSong.setCoverMimeType("image/jpeg");
				}
			} else {
				coverView.setImageBitmap(imageLoader.loadImageSync("drawable://" + R.drawable.cover_placeholder, displayOptions));
				editSong.setCoverMimeType("image/jpeg");
			}

		} catch (UnsupportedTagException e1) {
			e1.printStackTrace();
		} catch (InvalidDataException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		// Remove embedded cover button
		Button removeCoverBtn = (Button) getActivity().findViewById(R.id.removeCoverBtn);
		removeCoverBtn.setOnClickListener(new RemoveCoverListener(this));

		// Attach the FABs
		fabMenu = (FloatingActionsMenu) getActivity().findViewById(R.id.fabMenu);
		fabPickCover = (FloatingActionButton) getActivity().findViewById(R.id.fabPickCover);
		fabPickCover.setOnClickListener(new PickCoverListener(this));
		fabSearch = (FloatingActionButton) getActivity().findViewById(R.id.fabSearch);
		fabSearch.setOnClickListener(new SearchCoverListener(this));

		// This local shadows the field, which is assigned separately below.
		int themeColor;
		// A value other than -1 is used directly as a position in themeColors, so it must be below
		// that array's length.
		if (savedThemeIndex != -1) {
			LinearLayout bgContainer = (LinearLayout) getActivity().findViewById(R.id.coverTab);
			// means theme has changed
			themeColor = this.themeColors[savedThemeIndex];
			this.themeColor = themeColor;
			bgContainer.setBackgroundColor(themeColor);
		}
	}
}
