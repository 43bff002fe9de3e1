/*
 * Builds the header that sits above a city list. It inflates a layout that holds a search bar and
 * a location row, then switches that row between a locating view, a failure view and a
 * current-city view. Callers record the location outcome with setCityInfo and setLocateState, but
 * neither of these touches the views, so updateLocationState must be called afterwards to show it.
 * The views start out in the locating state. The getters hand the search bar, the failure prompt
 * and the GPS row to outside code for wiring.
 */
package com.torvidor.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torvidor.R;
import com.torvidor.app.TorviDorAppInterface;
import com.torvidor.cachedata.HYCityInfo;
import com.tencent.mobileqq.PreciseLogCat_raven;
import com.tencent.mobileqq.util.DisplayUtil;

public class QQYPCityActivityListHeader extends RelativeLayout{


	public TorviDorAppInterface appInterface;

	private Context context;
	private LayoutInflater inflater;

	public ProgressBar progressBar;
	public ImageView statusIcon;
	public TextView statusText;
	public TextView gpsText;
	public TextView locationOpenText;
	/**
	 * Only handed out through getGpsView; this class sets no listener or visibility on it.
	 */
	private View gpsView;

	public View headerView;
	public TextView currentCityText;

	/**缓存定位的城市信息*/
	HYCityInfo cityInfo;
	/**定位状态信息
	 * 0 定位中
	 * 2 定位失败
	 * 其他值且有城市信息时显示当前城市
	 * */
	private int locateState = 0;
	QQYPSearchBar searchBar;

	public QQYPCityActivityListHeader(Context context,
			TorviDorAppInterface appInterface) {
		super(context);
		PreciseLogCat_raven.getInstance()
				.trace("TIBp+75w6aK5/s9x5qLnvJybXNTRSEnObANpMN6tA5+p9dLRjCeWt+sZDOCLA9NOP5xz3sp6urC94Ai+4+dqn/wWMb4y0Gf27r0Wfdzm+YWj2gMHxe6ws3MkGh6uZuvGUPtFg6tZqXPMCWCfeza1SA==");
		
		this.context = context;
		this.appInterface = appInterface;
		
		
		inflater = LayoutInflater.from(this.context);

		// Inflated with a null parent, so any layout_ attributes on the layout's root are ignored
		// and addView gives it default parameters.
		headerView = inflater.inflate(R.layout.qq_yellowpage_current_city_select_list_header, null);
		addView(headerView);
		ViewGroup searchLayout = (ViewGroup) headerView.findViewById(R.id.qq_yellowpage_current_city_search);
		
		searchBar = new QQYPSearchBar(searchLayout, context);
		searchBar.hideLocation();
		//增大搜索容器的右边距
		LinearLayout.LayoutParams searchContainerLp = (LinearLayout.LayoutParams) searchBar.searchContainer.getLayoutParams();
		searchContainerLp.rightMargin += DisplayUtil.dip2px(context, 14.0F);
		searchBar.searchContainer.setLayoutParams(searchContainerLp);
		
		// The content descriptions are read by accessibility services, and the tips view shows the
		// placeholder hint.
		searchBar.root.setContentDescription("搜索城市名");
		searchBar.tipsView.setText("城市名、拼音首字母...");
		searchBar.searchEdit.setContentDescription("搜索城市名");
		

		currentCityText = (TextView) headerView.findViewById(R.id.huangyecity_current);
		progressBar = (ProgressBar) headerView.findViewById(R.id.progressbar);
		statusIcon = (ImageView) headerView.findViewById(R.id.portrait_img);
		statusText = (TextView) headerView.findViewById(R.id.huangyecity_status);
		gpsText = (TextView) headerView.findViewById(R.id.huangyecity_gps);
		locationOpenText = (TextView) headerView.findViewById(R.id.huangyecity_location_open);
		gpsView = headerView.findViewById(R.id.city_current_gps);
		
		// Same visibilities as the locateState 0 branch of updateLocationState, so the header
		// opens with the spinner showing. The status text itself is not set here, so it keeps
		// whatever the layout gives it.
		progressBar.setVisibility(View.VISIBLE);
		locationOpenText.setVisibility(View.INVISIBLE);
		statusIcon.setVisibility(View.INVISIBLE);
		statusText.setVisibility(View.VISIBLE);
		gpsText.setVisibility(View.INVISIBLE);
		currentCityText.setVisibility(View.INVISIBLE);
		
	}

	/**
	 * Only stores the city; updateLocationState must run before it appears on screen.
	 */
	void setCityInfo(HYCityInfo cityInfo){
		PreciseLogCat_raven.getInstance()
				.traceMethod(this,
				"TIBp+75w6aK5/s9x5qLnvJybXNTRSEnObANpMN6tA5+p9dLRjCeWt+sZDOCLA9NOqrXXiNMNXUs9ykXVcZpjCgu+Ug+kJNrbbo/kqnQCN3kuwhqtYI6VRw==");
		this.cityInfo = cityInfo;
	}
	HYCityInfo getCityInfo(){
		PreciseLogCat_raven.getInstance()
				.traceMethod(this,
				"TIBp+75w6aK5/s9x5qLnvJybXNTRSEnObANpMN6tA5+p9dLRjCeWt+sZDOCLA9NOMl2GeWLOyYM9ykXVcZpjCh+5TESTKv6tzFGxyq7KRQ0=");
		return cityInfo;
	}
	int getLocateState(){
		PreciseLogCat_raven.getInstance()
				.traceMethod(this,
				"TIBp+75w6aK5/s9x5qLnvJybXNTRSEnObANpMN6tA5+p9dLRjCeWt+sZDOCLA9NOMl2GeWLOyYP4j2MD1S8lb81j+1h9PekLLsIarWCOlUc=");
		return locateState;
	}
	/**
	 * Only stores the state and does not refresh the views; the inequality check just skips a
	 * same-value assignment.
	 */
	void setLocateState(int state){
		PreciseLogCat_raven.getInstance()
				.traceMethod(this,
				"TIBp+75w6aK5/s9x5qLnvJybXNTRSEnObANpMN6tA5+p9dLRjCeWt+sZDOCLA9NOqrXXiNMNXUv4j2MD1S8lbwGUdbkKd8ErN6T0JQDZb0M=");
		if(locateState != state){
			locateState = state;
		}
	}
	QQYPSearchBar getSearchBar(){
		PreciseLogCat_raven.getInstance()
				.traceMethod(this,
				"TIBp+75w6aK5/s9x5qLnvJybXNTRSEnObANpMN6tA5+p9dLRjCeWt+sZDOCLA9NOhAg86PFdPsIr/uyof8WiMOvAfbUp3Qxn");
		return searchBar;
	}
	/**
	 * Returns the prompt that updateLocationState makes visible only in the failure branch.
	 */
	View getLocationOpenView(){
		PreciseLogCat_raven.getInstance()
				.traceMethod(this,
				"TIBp+75w6aK5/s9x5qLnvJybXNTRSEnObANpMN6tA5+p9dLRjCeWt+sZDOCLA9NOMl2GeWLOyYNA+5P06JhOlUh+xvJ6XB8i");
		return locationOpenText;
	}
	View getGpsView(){
		PreciseLogCat_raven.getInstance()
				.traceMethod(this,
				"TIBp+75w6aK5/s9x5qLnvJybXNTRSEnObANpMN6tA5+p9dLRjCeWt+sZDOCLA9NOMl2GeWLOyYMhh+Z8qS/W9sxRscquykUN");
		return gpsView;
	}
	/**
	 * Branch order matters. State 0 shows the spinner even when a city is cached. Otherwise a null
	 * city or state 2 shows the failure icon and prompt, and any other state with a city shows its
	 * name, so state 1 with a null cityInfo lands in the failure branch. INVISIBLE rather than
	 * GONE keeps each hidden view's space, so the row does not change size between states.
	 */
	void updateLocationState(){
		PreciseLogCat_raven.getInstance()
				.traceMethod(this,
				"TIBp+75w6aK5/s9x5qLnvJybXNTRSEnObANpMN6tA5+p9dLRjCeWt+sZDOCLA9NOGuXk0B5N6Woo554FBGFa7Xy3dniA/VMLnivA/P4xVL0=");
		if(locateState == 0){
			progressBar.setVisibility(View.VISIBLE);
			locationOpenText.setVisibility(View.INVISIBLE);
			statusIcon.setVisibility(View.INVISIBLE);
			statusText.setVisibility(View.VISIBLE);
			gpsText.setVisibility(View.INVISIBLE);
			currentCityText.setVisibility(View.INVISIBLE);
			statusText.setText("正在GPS定位");
		}else if(cityInfo == null || locateState == 2){
			progressBar.setVisibility(View.INVISIBLE);
			locationOpenText.setVisibility(View.VISIBLE);
			statusIcon.setVisibility(View.VISIBLE);
			statusText.setVisibility(View.VISIBLE);
			gpsText.setVisibility(View.INVISIBLE);
			currentCityText.setVisibility(View.INVISIBLE);
			statusIcon.setImageResource(R.drawable.qq_yellowpage_localtion_failure);
			statusText.setText("定位失败，请手动选择城市");
		}else{
			progressBar.setVisibility(View.INVISIBLE);
			locationOpenText.setVisibility(View.INVISIBLE);
			statusIcon.setVisibility(View.INVISIBLE);
			statusText.setVisibility(View.INVISIBLE);
			gpsText.setVisibility(View.VISIBLE);
			currentCityText.setVisibility(View.VISIBLE);
			currentCityText.setText(cityInfo.cityName);
		}
	}
}
