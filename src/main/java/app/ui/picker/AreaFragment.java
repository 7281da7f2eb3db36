/*
 * Shows the child areas of one parent area code at one level as a list, and hands the tapped area
 * to the host activity through AreaSelectListener. Levels other than 4 are read at once from the
 * local CityImpl store, while level 4 is fetched from CommonDataRepository behind a loading
 * dialog. When loadRegions is set, a second request runs after the children are in the list, and
 * regionCallback flags each matching city as isNoSelect, so it is drawn in the second text colour
 * and refused on click. The cities list is shared by reference with the adapter, so each change to
 * it is followed by notifyDataSetChanged.
 */
package app.ui.picker;

import io.reactivex.functions.Consumer;

import com.calberel.app.R;
import app.core.StringIds;
import app.core.ViewIds;
import app.pay.password2.LoadingDialog;
import app.update.util.ToastUtil;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import common.app.base.model.http.bean.Result;
import common.app.mall.bean.QuyuguanliSelect;
import common.app.mall.db.City;
import common.app.mall.db.CityImpl;
import common.app.model.CommonDataRepository;

import java.util.ArrayList;
import java.util.List;

/**
 * 查询区域的界面，显示各级分类
 */

public class AreaFragment extends Fragment implements AdapterView.OnItemClickListener {


    //查询的父级区域代码
    public String parentCode;

    //查询的区域级别
    public int level;

    public ListView listView;

    //分类的点击监听
    public AreaSelectListener listener;
    public LoadingDialog loadingDialog;
    /**
     * Passed unchanged as the third argument of onAreaSelected; this class never changes it from
     * false.
     */
    public boolean allowSelect = false;

    public AreaFragment() {
        // Required empty public constructor
    }

    public CityListAdapter2 adapter;

    /**
     * Filled from the "quyu" argument in onCreate; stays false when the two-argument newInstance
     * was used.
     */
    public boolean loadRegions = false;//是否从网络加载已选行政区数据


    /**
     * Arguments are read back in onCreate; this overload leaves "quyu" unset, so loadRegions
     * defaults to false.
     */
    public static AreaFragment newInstance(String parentCode, int level) {
        AreaFragment fragment = new AreaFragment();
        Bundle args = new Bundle();
        args.putString("parentCode", parentCode);
        args.putInt("level", level);
        fragment.setArguments(args);
        return fragment;
    }

    public static AreaFragment newInstance(String parentCode, int level, boolean loadRegion) {
        AreaFragment fragment = new AreaFragment();
        Bundle args = new Bundle();
        args.putString("parentCode", parentCode);
        args.putInt("level", level);
        args.putBoolean("quyu", loadRegion);//加载已选行政区数据
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 数据请求出错
     *
     * @param errRes
     */
    public void showError(Result errRes) {

        if (errRes != null) {
            showResult(errRes.getInfo());
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement AreaSelectListener; any other host fails here with a
        // RuntimeException when attached.
        if (context instanceof AreaSelectListener) {
            listener = (AreaSelectListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            parentCode = getArguments().getString("parentCode");
            level = getArguments().getInt("level");
            loadRegions = getArguments().getBoolean("quyu", false);
        }
    }

    public CommonDataRepository repository = CommonDataRepository.getInstance();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_area, container, false);

        listView = (ListView) view.findViewById(ViewIds.refresh_list_view);
        listView.setOnItemClickListener(this);

        loadingDialog = new LoadingDialog(getContext(), getContext().getString(StringIds.hold_on));


        // cities is a field that outlives the view, so a recreated view would otherwise list each
        // area twice.
        cities.clear();
        // The adapter keeps this same list object, so later additions to cities show up once
        // notifyDataSetChanged is called.
        adapter = new CityListAdapter2(getContext(), cities);
        listView.setAdapter(adapter);


        // Level 4 is the only level loaded over the network; every other level comes from the
        // local store.
        if (level != 4) {//级别不是4时从数据库加载
            CityImpl impl = new CityImpl();
            // A null or empty parent code is replaced by "0" before the query, and the field keeps
            // the new value.
            if (TextUtils.isEmpty(parentCode)) {
                parentCode = "0";
            }
            List<City> list = impl.queryChild(parentCode);

            // The rows are added before the list is first laid out, so no notify call is needed in
            // this branch.
            cities.addAll(list);
            if (loadRegions){
                repository.getAreaLists(regionCallback);
            }
        } else {

            Consumer<Result<List<City>>> callback = errRes -> {
                loadingDialog.dismissDialog();
                if (errRes != null) {
                    if (errRes.isSuccess()) {
                        if (errRes.getData().size() > 0) {
                            cities.addAll(errRes.getData());
                            adapter.notifyDataSetChanged();
                        }
                    }
                    // The region request starts only after the children have been added, because
                    // regionCallback can only flag cities already in the list; it runs for any
                    // non-null result, even a failed one.
                    if (loadRegions){
                        repository.getAreaLists(regionCallback);
                    }


                } else {
                    showError(errRes);
                }
            };

            loadingDialog.showDialog();
            // The level goes to the repository as a string, so level 4 is sent as "4".
            repository.getAreaChild(parentCode,String.valueOf(level),callback);
        }

        return view;
    }


    public List<City> cities = new ArrayList<>();

    /**
     * Compares every returned region with every listed city and flags a city when its code, turned
     * into a string, equals county_code and its name equals county; for example a region with
     * county_code "5" flags the city whose getCode() is 5 only if the names match too. Flags are
     * only set, never cleared.
     */
    public Consumer<Result<QuyuguanliSelect>> regionCallback = areaLists -> {

        loadingDialog.dismissDialog();

        if (areaLists != null) {
            QuyuguanliSelect data = areaLists.getData();
            if (data != null) {
                List<QuyuguanliSelect.ListBean> list = data.list;
                if (list != null && list.size() > 0) {

                    for (int i = 0; i < list.size(); i++) {

                        QuyuguanliSelect.ListBean regionBean = list.get(i);

                        for (int j = 0; j < cities.size(); j++) {

                            City city = cities.get(j);
                            if (regionBean.county_code.equals("" + city.getCode()) && regionBean.county.equals(city.getName())) {
                                city.isNoSelect = true;
                            }

                        }
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropped here so a click after detach is not sent to an activity that has gone;
        // onItemClick checks it for null.
        listener = null;
    }

    /**
     * listview中某一行被点击后会回调下面的方法
     *
     * @param parent   发生点击的(ListView)
     * @param view     被点以的行
     * @param position 被点中的行在LsitView中的位次
     * @param id       被点中的行的id
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        City city = (City) parent.getAdapter().getItem(position);
        if (city == null) {
            return;
        }
        // Areas flagged by regionCallback show a debounced toast and are never passed to the
        // listener.
        if (city.isNoSelect) {
            ToastUtil.showDebounced("此区域已经被选中");
            return;
        }
        //把选中的区域传递出去
        if (listener != null) {
            listener.onAreaSelected(city, level, allowSelect);
        }


    }

    /**
     * 事件监听，获取点击地区
     */
    public interface AreaSelectListener {
        void onAreaSelected(City cty, int level, boolean allowSelect);
    }

    /**
     * An inner class, so getView can call the fragment's getContext() when it inflates rows, while
     * colours come from the context stored here.
     */
    public class CityListAdapter2 extends BaseAdapter {


        public Context context;

        @Override
        public int getCount() {
            return this.items.size();
        }

        @Override
        public Object getItem(int position) {
            return this.items.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Every row reports id 0, so callers can't tell rows apart by id.
            return 0;
        }

        public CityListAdapter2(Context context, List<City> cities) {
            super();
            this.items = cities;
            this.context = context;
        }


        public View getView(int position, View convertView, final ViewGroup parent) {

            if (convertView == null) {
                LayoutInflater inflater = LayoutInflater.from(getContext());
                convertView = inflater.inflate(R.layout.area_list_item, parent, false);

                CityViewHolder viewHolder = new CityViewHolder();
                viewHolder.nameView = (TextView) convertView.findViewById(android.R.id.text1);
                convertView.setTag(viewHolder);
            }

            CityViewHolder viewHolder = (CityViewHolder) convertView.getTag();
            City city = (City) items.get(position);
            viewHolder.nameView.setText(city.getName());

            // Both branches set a colour because a recycled row may still carry the colour of the
            // city it showed before.
            if (city.isNoSelect) {
                viewHolder.nameView.setTextColor(context.getResources().getColor(R.color.default_text_two_color));
            } else {
                viewHolder.nameView.setTextColor(context.getResources().getColor(R.color.default_text_color));
            }


            // A row gets the slide-in only when its position is past the last one bound, which
            // means scrolling down. Example: after row 5 is bound, row 6 starts shifted down by
            // twice its height and moves up to 0 over 500 ms, while row 4 is bound with no
            // animation. No row animates while lastPosition is 0.
            if (lastPosition < position && lastPosition != 0) {
                ObjectAnimator animator = ObjectAnimator.ofFloat(
                        convertView, "translationY",
                        new float[]{convertView.getHeight() * 2, 0f});
                animator.setDuration(500).start();
            }
            lastPosition = position;
            return convertView;
        }

        public int lastPosition;

        /**
         * A raw list that getView casts to City; the fragment passes its cities list.
         */
        public List items;

        public class CityViewHolder {
            public TextView nameView;
        }

    }

    public void showResult(final String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

}
