/*
 * Lists city search results for the dialog, one text cell per city. setResults replaces the
 * contents and notifies the list. getView binds each cell through a SearchResultViewHolder kept as
 * the view's tag, and also stores the row position under tag key -1 so the shared click listener
 * can tell which row was hit.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torvidor.R;
import com.torvidor.activity.QQYPCitySearchResultDiaglog;
import com.torvidor.cachedata.HYCityInfo;
import com.tencent.mobileqq.PreciseLogCat_raven;

import java.util.ArrayList;
import java.util.List;

public class SearchResultAdapter extends BaseAdapter {
    final QQYPCitySearchResultDiaglog dialog; 
    /**
     * Owned by the adapter: setResults copies into it rather than keeping the caller's list.
     */
    List results;
    View.OnClickListener itemClickListener;

    public SearchResultAdapter(QQYPCitySearchResultDiaglog dialog, View.OnClickListener listener) {
        this.dialog = dialog;
        results = new ArrayList();
        PreciseLogCat_raven
        .a()
        .a("TIBp+75w6aK5/s9x5qLnvJybXNTRSEnObANpMN6tA586woviATeTS9kPdx/Zsu/Dlwe6ad8YmkTLDkpS/a6lPRL9hOBTGDWRLg5zAogTVsGEueKN28QHgPAgWdUdtnW3Zd7ra1bClzbNAdYpfnmeIA==");
        itemClickListener = listener;
    }

    public void setResults(List results) {
        PreciseLogCat_raven
        .a()
        .a(this, "TIBp+75w6aK5/s9x5qLnvJybXNTRSEnObANpMN6tA586woviATeTS9kPdx/Zsu/Dlwe6ad8YmkTLDkpS/a6lPRL9hOBTGDWRLg5zAogTVsG6Hb/fU4FRRs4nFHb8CTqhpLTHoPfIiNc=");
        // Clearing before adding drops every old result; an empty argument leaves the adapter with
        // zero rows.
        this.results.clear();
        this.results.addAll(results);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        PreciseLogCat_raven
        .a()
        .a(this, "TIBp+75w6aK5/s9x5qLnvJybXNTRSEnObANpMN6tA586woviATeTS9kPdx/Zsu/Dlwe6ad8YmkTLDkpS/a6lPRL9hOBTGDWRLg5zAogTVsH6IZBpGnmMoBwsG/YWV10k");
        return results.size();
    }

    @Override
    public Object getItem(int position) {
        PreciseLogCat_raven
        .a()
        .a(this, "TIBp+75w6aK5/s9x5qLnvJybXNTRSEnObANpMN6tA586woviATeTS9kPdx/Zsu/Dlwe6ad8YmkTLDkpS/a6lPRL9hOBTGDWRLg5zAogTVsGWF5/9qwcBxcP+sF54ZEwg");
        // Returns null past the end instead of throwing.
        return position < results.size() ? results.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        PreciseLogCat_raven
        .a()
        .a(this, "TIBp+75w6aK5/s9x5qLnvJybXNTRSEnObANpMN6tA586woviATeTS9kPdx/Zsu/Dlwe6ad8YmkTLDkpS/a6lPRL9hOBTGDWRLg5zAogTVsGWF5/9qwcBxenVL5l232vy");
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SearchResultViewHolder holder;
        PreciseLogCat_raven
        .a()
        .a(this, "TIBp+75w6aK5/s9x5qLnvJybXNTRSEnObANpMN6tA586woviATeTS9kPdx/Zsu/Dlwe6ad8YmkTLDkpS/a6lPRL9hOBTGDWRLg5zAogTVsF1P8SPNv4gUdkniTe44RMUVb0VIH4DtDVyDeLYpSdp+Q==");
        // The holder is made once per inflated cell; recycled cells take it back from the plain
        // tag, saving a findViewById on each bind.
        if (convertView == null){
            holder = new SearchResultViewHolder(dialog);
            convertView = LayoutInflater.from(QQYPCitySearchResultDiaglog.getContextOf(dialog)).inflate(R.layout.qq_yellowpage_allcity_cell, null);
            holder.cityNameView = (TextView)convertView.findViewById(R.id.city_name_text);
            convertView.setTag(holder);
        } else{
            holder = (SearchResultViewHolder)convertView.getTag();
        }
        holder.cityNameView.setText(((HYCityInfo)results.get(position)).cityName);
        // Updated on each bind so a recycled cell reports the city it now shows, which
        // SearchResultItemClickListener reads from the holder.
        holder.cityInfo = (HYCityInfo)results.get(position);
        // The keyed tag sits beside the holder tag; the position is rewritten each bind for the
        // same recycling reason, and SearchResultClickListener reads it back.
        convertView.setTag(-1, Integer.valueOf(position));
        convertView.setOnClickListener(itemClickListener);
        return convertView;
    }

}
