/*
 * Shows file facts for the MP3 at the TAGPATH intent path and three editable ID3v2 fields, reading
 * everything with mp3agic's Mp3File. Details and fields are filled only when the file has an ID3v2
 * tag; otherwise, or when reading throws, the error is printed and the views stay as laid out. The
 * three fields hold the tag's album artist, publisher and composer; their starting values are
 * pushed into the host EditSong, and text watchers are added afterwards to follow edits.
 */
package emme.audiotags;

import android.graphics.Typeface;
import android.net.ParseException;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rengwuxian.materialedittext.MaterialEditText;

import java.io.IOException;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.concurrent.TimeUnit;

public class SongInfoFragment extends Fragment {
    com.mpatric.mp3agic.Mp3File songFile;
    MaterialEditText artistEdit, albumEdit, titleEdit;
    TextView titleView, formatView, bitrateView, sampleRateView, durationView, dateView;
    Typeface typeface;
    EditSong editSong;
    String filePath = "";
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_song_info, container, false);
        // Makes the page fill the pager in both directions.
        rootView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return rootView;

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        assert getActivity().getIntent().getExtras() != null;
        filePath = getActivity().getIntent().getExtras().getString("TAGPATH", "");
        // The cast requires the host activity to be EditSong, which receives the tag values below.
        editSong = (EditSong) getActivity();
        artistEdit = (MaterialEditText)getActivity().findViewById(R.id.siff_artist_mat);
        albumEdit = (MaterialEditText)getActivity().findViewById(R.id.siff_album_mat);
        titleEdit = (MaterialEditText)getActivity().findViewById(R.id.siff_title_mat);
        titleView = (TextView)getActivity().findViewById(R.id.siff_title_text);
        formatView = (TextView)getActivity().findViewById(R.id.siff_format_text);
        bitrateView = (TextView)getActivity().findViewById(R.id.siff_bitrate_text);
        sampleRateView = (TextView)getActivity().findViewById(R.id.siff_sample_rate_text);
        dateView = (TextView)getActivity().findViewById(R.id.siff_date_text);
        durationView = (TextView)getActivity().findViewById(R.id.siff_duration_text);
        typeface = Typeface.createFromAsset(getActivity().getAssets(), "fonts/RobotoCondensed-Regular.ttf");
        // The condensed font applies to the six read-only info views, not to the edit fields.
        for (TextView view : new TextView[] {titleView, formatView, bitrateView, sampleRateView, dateView, durationView}) view.setTypeface(typeface);
        try {
            songFile = new com.mpatric.mp3agic.Mp3File(filePath);
            if(songFile.hasId3v2Tag()) {
                com.mpatric.mp3agic.ID3v2 songTagRead = songFile.getId3v2Tag();
                // The format is the text after the last dot, e.g. "/music/song.mp3" gives "mp3"; a
                // path with no dot gives the whole path.
                String[] filePathSplitted = filePath.split("\\.");
                String format = filePathSplitted[filePathSplitted.length - 1];
                long unixTime = songFile.getLastModified();
                String modDate = "";
                // The value from songFile.getLastModified() is taken as milliseconds since the epoch.
                Date date = new Date(unixTime);
                // The display pattern comes from a string resource, so it can differ per locale.
                SimpleDateFormat sdf = new SimpleDateFormat(getResources().getString(R.string.float_point_value_threesDate));
                try {
                    modDate = sdf.format(date);
                }catch(ParseException e) {
                    e.printStackTrace();
                }
                // Minutes are whole minutes and seconds the remainder, e.g. 125000 ms gives 2
                // minutes and 125 - 120 = 5 seconds.
                long durationMillis = songFile.getLengthInMilliseconds();
                long minutes = TimeUnit.MILLISECONDS.toMinutes(durationMillis);
                long seconds = TimeUnit.MILLISECONDS.toSeconds(durationMillis) - TimeUnit.MINUTES.toSeconds(
                                TimeUnit.MILLISECONDS.toMinutes(durationMillis));
                String duration = "";
                // Each branch adds a leading zero to any part under 10, so 2 min 5 s shows "02:05"
                // and 12 min 7 s shows "12:07".
                if(minutes < 10 && seconds >= 10) {
                    duration = String.format("0%d:%d", minutes, seconds);
                }else if(minutes >= 10 && seconds < 10) {
                    duration = String.format("%d:0%d", minutes, seconds);
                }else if(minutes < 10 && seconds < 10) {
                    duration = String.format("0%d:0%d", minutes, seconds);
                }else{
                    duration = String.format("%d:%d", minutes, seconds);
                }
                titleView.setText(songFile.getFilename());
                formatView.setText(format);
                bitrateView.setText(songFile.getBitrate() + " kbps");
                sampleRateView .setText(songFile.getSampleRate() + " Hz");
                dateView.setText(modDate.toString());
                durationView.setText(duration);
                // The view names do not match the tags: artistEdit holds the album artist,
                // albumEdit the publisher and titleEdit the composer.
                artistEdit.setText(songTagRead.getAlbumArtist());
                albumEdit.setText(songTagRead.getPublisher());
                titleEdit.setText(songTagRead.getComposer());
                // Pushing the starting text means EditSong holds values even if nothing is edited.
                editSong.setComposerTag(titleEdit.getText().toString());
                editSong.setPublisherTag(albumEdit.getText().toString());
                editSong.setAlbumArtistTag(artistEdit.getText().toString());
                // Watchers are added only after the fields are filled, so the setText calls above
                // do not fire them.
                artistEdit.addTextChangedListener(new ArtistTextWatcher(this));
                albumEdit.addTextChangedListener(new AlbumTextWatcher(this));
                titleEdit.addTextChangedListener(new TitleTextWatcher(this));
            }
        } catch (com.mpatric.mp3agic.UnsupportedTagException e) {
            e.printStackTrace();
        } catch (com.mpatric.mp3agic.InvalidDataException e) {
            e.printStackTrace();
        } catch(IOException ioe) {
            ioe.printStackTrace();
        }

    }

}
