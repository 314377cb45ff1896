package data;

import com.zenreria.zdzq.App;
import com.zenreria.zdzq.entity.DataModel;
import com.ypfndh.rgfuny.ewbhsekmvqx.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

/**
 * The movie articles shipped in res/raw/movies.json (an array of {title, type, content, img}).
 */
public class DataSource {

    /**
     * Entries whose type contains keyword, e.g. "幻" finds 科幻.
     */
    public static List<DataModel> getListByKeyword(String keyword) {
        List<DataModel> list = new ArrayList<>();
        for (DataModel model : getAll()) {
            if (model.getType().contains(keyword)) list.add(model);
        }
        return list;
    }

    /**
     * Every entry in file order, in a new list on each call.
     */
    public static List<DataModel> getAll() {
        try (InputStream in = App.getContext().getResources().openRawResource(R.raw.movies)) {
            JSONArray array = new JSONArray(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
            List<DataModel> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                JSONObject o = array.getJSONObject(i);
                list.add(new DataModel(o.getString("title"), o.getString("type"),
                        o.getString("content"), o.optString("img")));
            }
            return list;
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("Cannot read movies.json", e);
        }
    }
}
