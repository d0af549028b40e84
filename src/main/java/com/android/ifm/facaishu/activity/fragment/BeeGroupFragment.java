/*
 * Shows the friends of the user_id stored in default SharedPreferences as an alphabetical list
 * with a letter side bar, a search box and a header of shortcut entries. loadData calls getList,
 * whose onSuccess turns each Friend into a SortModel with a pinyin initial, sorts the models with
 * PinyinUtil and refills the adapter. SourceDateList keeps the last sorted result, and filterData
 * narrows it on each keystroke without another request. HeaderView is the list's header row and
 * routes its clicks to other screens.
 */
package com.android.ifm.facaishu.activity.fragment;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.ifm.facaishu.R;
import com.android.ifm.facaishu.activity.BeeActivity;
import com.android.ifm.facaishu.activity.FacaishuFriendListActivity;
import com.android.ifm.facaishu.activity.FriendDetailActivity;
import com.android.ifm.facaishu.activity.NewsFriendListActivity;
import com.android.ifm.facaishu.activity.fragment.base.BaseFragment;
import com.android.ifm.facaishu.adapter.SortAdapter;
import com.android.ifm.facaishu.entity.CarouselImageEntity;
import com.android.ifm.facaishu.entity.Friend;
import com.android.ifm.facaishu.entity.SortModel;
import com.android.ifm.facaishu.manager.ObtainListHttpManager;
import com.android.ifm.facaishu.url.HttpUrl;
import com.android.ifm.facaishu.util.CharacterParser;
import com.android.ifm.facaishu.util.IntentUtil;
import com.android.ifm.facaishu.util.ParamUtil;
import com.android.ifm.facaishu.util.PinyinUtil;
import com.android.ifm.facaishu.view.ClearEditText;
import com.android.ifm.facaishu.view.SideBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class BeeGroupFragment extends BaseFragment{
	private CharacterParser characterParser;
	/**
	 * The last full, sorted list from the server; filterData searches it and uses it unchanged
	 * when the search box is empty.
	 */
	private List<SortModel> SourceDateList;
	private SortAdapter adapter;
  private PinyinUtil pinyinComparator;

  private List<Friend> friends;
  /**
   * Value shown in the header badge; getList resets it to 0 on each response.
   */
  int count;

  @Bind(R.id.country_lvcountry) ListView sortListView;
  @Bind(R.id.sidrbar) SideBar sideBar;
  @Bind(R.id.dialog) TextView dialog;
  @Bind(R.id.filter_edit) ClearEditText mClearEditText;
	
	@Nullable @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
		  Bundle savedInstanceState) {
    View view =
        super.onCreateView(inflater, container, savedInstanceState, R.layout.fragment_bee_group);
    // initViews reads the bound views, so it runs after the base call that inflates
    // fragment_bee_group.
    initViews();
	
		return view;
	}

  /**
   * Created once in initViews and added as the list's header row.
   */
  HeaderView headerView;

  @Override protected void loadData() {
    getList();
  }

  private void initViews() {
    //实例化汉字转拼音类
    characterParser =CharacterParser.getInstance();
    pinyinComparator =new PinyinUtil();
    sideBar.setTextView(dialog);

    //设置右侧触摸监听
    sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {

      @Override
      public void onTouchingLetterChanged(String s) {
        //该字母首次出现的位置
        int position = adapter.getPositionForSection(s.charAt(0));
        // getPositionForSection returns -1 when no entry starts with the touched letter, and the
        // list then stays where it is.
        if(position != -1){
          sortListView.setSelection(position);
        }
      }
    });

    SourceDateList = new ArrayList<SortModel>();

    adapter = new SortAdapter(getActivity(), SourceDateList);
    adapter.setOnItemClickListener(new SortAdapter.OnItemClickListener() {
      @Override public void onClick(View v, int postion) {
        // Opens the friend's detail screen, passing the username under the extra key "phone".
        IntentUtil.startActivity(getActivity(), FriendDetailActivity.class, "phone",
            ((SortModel) adapter.getItem(postion)).getUsername());
      }
    });
    sortListView.setAdapter(adapter);

    // HeaderView inflates its own layout through getActivity(), so it is built here during
    // onCreateView.
    headerView = new HeaderView();
    sortListView.addHeaderView(headerView.view);

    //根据输入框输入值的改变来过滤搜索
    mClearEditText.addTextChangedListener(new TextWatcher() {

      // Filters on every text change, including deletion down to an empty box, which restores the
      // full list.
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        //当输入框里面的值为空，更新为原来的列表，否则为过滤数据列表
        filterData(s.toString());
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count,
          int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {

      }
    });
  }
	
	/**
	 * 填充数据源
	 * @param date 需要填充的数据源
	 */
  private List<SortModel> filledData(List<Friend> date) {
    // Maps each Friend one-to-one in input order; sorting is left to the caller.
    List<SortModel> mSortList = new ArrayList<SortModel>();

    for (int i = 0; i < date.size(); i++) {
      SortModel sortModel = new SortModel();
      sortModel.setName(date.get(i).getNiname());
      sortModel.setAvatar_url(date.get(i).getAvatar_url());
      sortModel.setFriends_id(date.get(i).getFriends_id());
      sortModel.setUsername(date.get(i).getUsername());
      //汉字转换成拼音
      String pinyin = characterParser.getSelling(date.get(i).getNiname());
      // An empty pinyin string sorts under "#".
      String sortString = TextUtils.isEmpty(pinyin) ? "#" : pinyin.substring(0, 1).toUpperCase();

      //正则表达式，判断首字母是否是英文字母
      if(sortString.matches("[A-Z]")){
        // Example: pinyin "li" gives "L", which matches [A-Z]. An empty or null pinyin gives "#",
        // and an initial outside A–Z such as "É" fails the pattern and also becomes "#".
        sortModel.setSortLetters(sortString.toUpperCase());
      }else{
        sortModel.setSortLetters("#");
      }

      mSortList.add(sortModel);
    }
    return mSortList;

  }

  private void getList() {
    // Request parameters are the "users" defaults plus q=friend_list and the stored user_id, which
    // is an empty string when none is saved.
    Map<String, Object> params = ParamUtil.getDefaultParamMap("users");
    params.put("q", "friend_list");
    SharedPreferences sh = PreferenceManager.getDefaultSharedPreferences(getActivity());
    String userId = sh.getString("user_id", "");
    params.put("user_id", userId);

    // multiStateView is handed to the manager, which calls onSuccess with the parsed Friend items.
    ObtainListHttpManager<Friend> manager =
        new ObtainListHttpManager<Friend>(getActivity(), multiStateView, null) {
          @Override protected void onSuccess(List<Friend> resp, int total_page,
              CarouselImageEntity carouselImage) {
            // Each response starts from zero and replaces friends and SourceDateList rather than
            // appending to them.
            count = 0;
            friends = resp;
            //得到sortModel列表
            SourceDateList = filledData(resp);
            //根据a-z进行排序Source_DATE_LIST
            Collections.sort(SourceDateList, pinyinComparator);
            // Clearing before adding makes the adapter hold only this response's entries.
            adapter.clearList();
            adapter.addList(SourceDateList);
            adapter.notifyDataSetChanged();

            //显示有多少朋友发来投资申请
            for (Friend friend : resp) {
            }
            // Badge rule: 0 hides it and 1 to 99 shows the number, so 5 shows "5"; anything above
            // 99, such as 150, shows "99+".
            if(count > 0)
            {
              headerView.account_tag.setVisibility(View.VISIBLE);
              if(count > 99){
                headerView.account_tag.setText("99+");
              }else {
                headerView.account_tag.setText(count + "");
              }
            }else {
              headerView.account_tag.setVisibility(View.GONE);
            }
          }
        };
    // The item class is set before get sends the request.
    manager.configClass(Friend.class);
    manager.get(HttpUrl.getBaseUrl(), params);
  }
  
	/**
	 * 根据输入框中的值来过滤数据并更新ListView
	 */
	private void filterData(String filterStr){
		List<SortModel> filterDateList = new ArrayList<SortModel>();

		// An empty box shows SourceDateList itself, not a copy.
		if(TextUtils.isEmpty(filterStr)){
			filterDateList = SourceDateList;
		}else{
			filterDateList.clear();
			for(SortModel sortModel : SourceDateList){
				String name = sortModel.getName();
				// Keeps a model if the filter text appears anywhere in its name, ignoring case, or
				// begins its pinyin. For example, filter "nn" keeps the name "Anna", and filter
				// "wa" keeps a name whose pinyin starts with "wang".
				if(name.toUpperCase().indexOf(filterStr.toString().toUpperCase()) != -1 || characterParser.getSelling(name).toUpperCase().startsWith(filterStr.toString().toUpperCase())){
					filterDateList.add(sortModel);
				}
			}
		}
		
		// 根据a-z进行排序
		Collections.sort(filterDateList, pinyinComparator);
		// Results are sorted by letter again before the adapter switches to them.
		adapter.updateListView(filterDateList);
	}

  /**
   * Header row for the friend list: binds the badge TextView and four click targets in the
   * inflated layout_bee_group_list_header. As an inner class it uses the fragment's getActivity().
   */
  class HeaderView {

    @Bind(R.id.count_tag)
    TextView account_tag;

    View view;

    HeaderView(){
      // Inflated without a parent, then bound with the header view as the lookup root.
      view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_bee_group_list_header, null);
      ButterKnife.bind(this, view);
    }

    @OnClick(R.id.invest_friend_view)
    public void investFriend(View view){
      // The click does nothing while the static BeeActivity.mViewPager is null; otherwise the
      // pager moves to its first page.
      if(BeeActivity.mViewPager != null){
        BeeActivity.mViewPager.setCurrentItem(0);
      }
    }

    @OnClick(R.id.invest_fcs_friend_view)
    public void investFcsFriend(View view){
        // Opens FacaishuFriendListActivity with no extras.
        IntentUtil
            .startActivity(getActivity(), FacaishuFriendListActivity.class);

    }

    @OnClick(R.id.new_friend_view)
    public void addFriend(View view){
     IntentUtil
         .startActivity(getActivity(), NewsFriendListActivity.class);
    }

    @OnClick(R.id.chart_list_view)
    public void openChartList(View view){
    }
  }
}
