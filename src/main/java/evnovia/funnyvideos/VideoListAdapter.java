package evnovia.funnyvideos;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;

// Renders the video thumbnails and titles into the listView of MainActivity and opens the clicked video

public class VideoListAdapter extends BaseAdapter {


    /**
     * This is static, so every adapter instance shares one inflater, and each constructor
     * overwrites it with one from its own context.
     */
    private static LayoutInflater inflater = null;

    // Variable declarations
    String videoId;
    Context context;
    ArrayList<String> video_links;
    ArrayList<String> video_titles;


    public VideoListAdapter(Context mainActivity, ArrayList<String> video_links, ArrayList<String> video_titles) {

        // The caller's lists are kept, not copied, so later additions to them show up in the rows.
        this.video_links = video_links;
        this.context = mainActivity;
        this.video_titles = video_titles;

        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    // To set how many rows we need with the amount of data we have, here this is the number of items of our video list
    @Override
    public int getCount() {
        // Row count comes from the links alone. Titles must have at least as many entries, because
        // getView reads the title at the same position.
        return video_links.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    // Here we are rendering the thumbnail and title into the row xml we have defined

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        Holder holder = new Holder();
        final View rowView;

        rowView = inflater.inflate(R.layout.video_list_item, null);
        holder.thumnail_image = rowView.findViewById(R.id.img_thumbnail);


        // play/pause icon of the row
        ImageView iv_play_pause = rowView.findViewById(R.id.iv_play_pause);

        holder.title = rowView.findViewById(R.id.video_title);
        holder.title.setText(video_titles.get(position));



// this is click listener on the thumbnail Image in which the click  will lead to the other activity which plays the video
        holder.thumnail_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The id is parsed again at click time. On a malformed URL only the stack
                    // trace is printed and nothing opens.
                    videoItemClickListener(extractYoutubeId(video_links.get(position)), position);
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                }
            }
        });
        // same click logic for the title

        holder.title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    videoItemClickListener(extractYoutubeId(video_links.get(position)), position);
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                }
            }
        });


// extract the video id from the link and load its thumbnail image into the list item
        try {
            // videoId is a field shared by all rows, so after rendering it holds the id of the
            // last row drawn.
            videoId = extractYoutubeId(video_links.get(position));
            Log.e("VideoId is->", "" + videoId);
            String img_url = "http://img.youtube.com/vi/" + videoId + "/0.jpg";
            Picasso.with(context)
                    .load(img_url)
                    .placeholder(R.mipmap.ic_launcher)
                    .into(holder.thumnail_image);
        } catch (MalformedURLException e) {
            e.printStackTrace();

        }
        return rowView;
    }


    /**
     * When v appears more than once the last one wins, and the result is null if v is absent or
     * the URL has no query part, as in a short share link.
     */
    public String extractYoutubeId(String url) throws MalformedURLException {  // returns the value of the "v" query parameter of the URL
        String query = new URL(url).getQuery();
        if (query == null) {
            return null;
        }
        String[] params = query.split("&");
        String id = null;
        for (String param : params) {
            String[] keyValue = param.split("=");
            if (keyValue[0].equals("v")) {
                id = keyValue[1];
            }
        }
        return id;
    }


    /**
     * context must be able to start activities. The id and the full link are both passed, under
     * video_id and video_link.
     */
    public void videoItemClickListener(String videoId, int position) // opens PlayVideo with the id and link of the clicked video
    {
        Intent intent = new Intent(context, PlayVideo.class);
        intent.putExtra("video_id", videoId);
        intent.putExtra("video_link",video_links.get(position));
        context.startActivity(intent);

    }

    public class Holder {
        ImageView thumnail_image;
        TextView title;
    }
}
