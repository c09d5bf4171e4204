/*
 * Searches online for album covers that match the artist and album passed in the intent extras,
 * and lists the hits as cards. onCreate reads the extras and the copyIMG preference, finds the
 * card view and starts a SearchTask, which reports back through onResults or onFailure. Usable
 * results go to CoverLoaderThread, and createCard builds each card, asks the image loader for its
 * thumbnail and wires the select button to CoverSelectButtonListener. When there is no network,
 * the search fails or no result has an image URL, a welcome card with a cancel button is shown
 * instead.
 */
package emme.audiotags;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.dexafree.materialList.model.BasicImageButtonsCard;
import com.dexafree.materialList.model.Card;
import com.dexafree.materialList.model.WelcomeCard;
import com.dexafree.materialList.view.IMaterialView;
import com.dexafree.materialList.view.MaterialListView;
import com.dexafree.materialList.view.MaterialStaggeredGridView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import emme.audiotags.amazon.ItemInfo;
import emme.audiotags.amazon.SearchCallback;
import emme.audiotags.amazon.SearchTask;
import emme.audiotags.amazon.WebFetcher;

import java.io.File;
import java.io.FileOutputStream;
import java.util.UUID;

public class SelectAmazonCover extends Activity implements SearchCallback {

    IMaterialView materialView;
    /**
     * Holds the CoverLoaderThread started for the latest non-empty result set.
     */
    Thread searchThread;
    private Context context;
    /**
     * Counts only results that are non-null and have an image URL; it is recounted from 0 on each
     * result set.
     */
    int resultCount = 0;
    ImageLoader imageLoader;
    DisplayImageOptions displayOptions;
    String artistQuery = "", albumQuery = "";
    String searchQuery = "";
    MaterialDialog progressDialog;
    /**
     * Taken from the copyIMG preference, false when unset.
     */
    boolean copyImages = false;

    /**
     * A null item still gets a card with the select button and divider but no title or picture,
     * and the listener receives that null. Otherwise the default app icon shows until
     * AmazonCoverImageListener receives the loaded image.
     */
    Card createCard(int i, final ItemInfo item) {
        BasicImageButtonsCard result = new BasicImageButtonsCard();
        if (item != null) {
            result.setTitle(item.getTitle());
            result.setBitmap(getResources().getDrawable(R.drawable.sym_def_app_icon));
            result.setDismissible(false);
            result.setDescription(item.getArtist() + "\n" + item.getLabel());
            if (item.getImageUrl() != null) {
                imageLoader.loadImage(item.getImageUrl(), displayOptions, new AmazonCoverImageListener(this, result, item));
            }
        }
        result.setLeftButtonText(getResources().getString(R.string.searchcover_select));
        result.setShowDivider(true);
        result.setOnLeftButtonPressedListener(new CoverSelectButtonListener(this ,item));
        return result;
    }

    /**
     * Saves the bitmap as a JPEG at quality 85 in album_images under external storage, creating
     * the folder if needed; any write error is printed and ignored.
     */
    void saveBitmap(Bitmap finalBitmap) {

        String root = Environment.getExternalStorageDirectory().toString();
        File myDir = new File(root + "/album_images");
        myDir.mkdirs();
        // A random UUID gives each save its own name, so the delete below only matters if a name
        // happens to repeat.
        String fname = "Image-" + UUID.randomUUID() + ".jpg";
        File file = new File(myDir, fname);
        if (file.exists()) file.delete();
        try {
            FileOutputStream out = new FileOutputStream(file);
            finalBitmap.compress(Bitmap.CompressFormat.JPEG, 85, out);
            out.flush();
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The query is artist and album joined by one space, e.g. "Queen" and "Jazz" give "Queen
     * Jazz"; two empty strings give a single space.
     */
    public void startSearch(String s, String i) {

        String query = s + " " + i;
        SearchTask task = new
                SearchTask(query, context, this);
        WebFetcher fetcher = new WebFetcher(context);
        if (fetcher.isNetworkAvailable()) {
            // The progress dialog cannot be cancelled, so it stays up until onResults or onFailure
            // dismisses it.
            progressDialog = new MaterialDialog.Builder(SelectAmazonCover.this)
                    .title(getResources().getString(R.string.searchcover_view))
                    .content(getResources().getString(R.string.searchcover_progresslabel))
                    .progress(true, 0).cancelable(false).show();
            task.execute();
        } else {
            addWelcomeCard();
            Toast.makeText(context, getString(R.string.amazon_network_error), Toast.LENGTH_SHORT).show();
        }

    }

    private void addWelcomeCard() {
        WelcomeCard welcomeCard = new WelcomeCard();
        welcomeCard.setTitle(getResources().getString(R.string.searchcover_header));
        welcomeCard.setDismissible(false);
        welcomeCard.setDescription(getResources().getString(R.string.searchcover_description));
        welcomeCard.setSubtitle(getResources().getString(R.string.searchcover_warning));
        welcomeCard.setButtonText(getResources().getString(R.string.searchcover_cancel));
        welcomeCard.setOnButtonPressedListener(new CancelButtonListener(this));
        welcomeCard.setBackgroundColorFromId(context, R.color.accent);
        materialView.add(welcomeCard);
    }

    /**
     * Reached only after a search was started, so the progress dialog exists here.
     */
    @Override
    public void onFailure() {
        progressDialog.dismiss();
        addWelcomeCard();
        Toast.makeText(context, "Search Failed!", Toast.LENGTH_SHORT).show();
    }

    /**
     * Results are counted first; e.g. five items that all lack an image URL give resultCount 0,
     * and the welcome card is shown instead of any cards.
     */
    @Override
    public void onResults(ItemInfo[] items) {
        resultCount = 0;
        for (int i = 0; i < items.length; i++) {
            if (items[i] != null && items[i].getImageUrl() != null)
                resultCount++;
        }
        if (resultCount == 0) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            addWelcomeCard();
        } else if (items != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            // The whole array, nulls included, goes to the loader thread, not just the counted
            // items.
            searchThread = new CoverLoaderThread(this, items);
            searchThread.start();
        }
    }

    @Override
    public void onBackPressed() {
        // Marks the result as cancelled so the caller treats it as no cover chosen.
        setResult(Activity.RESULT_CANCELED);
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_amazon_cover);
        imageLoader = ImageLoader.getInstance();
        context = this;
        Bundle b = getIntent().getExtras();
        assert b != null;
        artistQuery = b.getString("SEARCHartist", "");
        albumQuery = b.getString("SEARCHalbum", "");
        View view = findViewById(R.id.ca_card_listview);
        // The layout may give either a list or a staggered grid; both are used only through
        // IMaterialView.
        if (view instanceof MaterialListView) {
            materialView = (MaterialListView) view;
        } else {
            materialView = (MaterialStaggeredGridView) view;
        }
        materialView.setCardAnimation(IMaterialView.CardAnimation.SWING_BOTTOM_IN);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        copyImages = prefs.getBoolean("copyIMG", false);
        startSearch(artistQuery, albumQuery);
        // Thumbnails are cached in memory only, downsampled by powers of two and decoded as
        // RGB_565, which uses half the memory per pixel of ARGB_8888.
        displayOptions = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(false)
                .imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
                .considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .resetViewBeforeLoading(true)
                .build();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
