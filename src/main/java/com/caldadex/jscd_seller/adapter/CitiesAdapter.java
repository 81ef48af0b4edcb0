/*
 * Shows cities grouped under letter headers A to Z in one flat list. The constructor sorts the
 * cities into one Category per letter. getCount, getItem and getItemId map a flat position to
 * either a header name or a City by walking the categories in order, with each category taking one
 * header slot followed by its cities. getView draws headers as gray rows and cities as plain text,
 * and isEnabled lets only city rows be selected.
 */
package com.caldadex.jscd_seller.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.caldadex.jscd_seller.model.entity.che300.City;

import java.util.ArrayList;
import java.util.List;

/**
 * 地址城市列表适配器类
 */
public class CitiesAdapter extends BaseAdapter{
    private LayoutInflater inflater;
    private List<Category> categories;
    /**
     * Fixes the header order; a city is listed only if its initial equals one of these uppercase
     * letters exactly.
     */
    String [] categoryNames ={"A","B","C","D","E","F","G","H","I","J","K","L","M","N","O","P","Q","R","S","T","U","V","W","X","Y","Z"};

    public CitiesAdapter(Context context, List<City> cities) {
        inflater = LayoutInflater.from(context);
        categories = divideCity(cities);
    }

    @Override
    public int getCount() {
        // Each category contributes its cities plus one header row, and all 26 categories exist,
        // so an empty city list still gives 26 header rows.
        int count=0;
        if(categories!=null){
            for (Category category:categories) {
                count +=category.getItemCount();
            }
        }
        return count;
    }

    @Override
    public Object getItem(int position) {
        if(categories==null||position<0||position > getCount()) {return null;}
        // Walks the categories, subtracting each one's size until the position falls inside a
        // category. For example, if A has 2 cities it covers positions 0 to 2 (header, then
        // cities), so B's header is at 3 and B's first city at 4. Positions past the last category
        // return null.
        int categoryFirstIndex = 0;
        for(Category category : categories) {
            int size = category.getItemCount();
            int categoryIndex = position - categoryFirstIndex;
            if(categoryIndex < size) {
                return category.getItem(categoryIndex);
            }
            categoryFirstIndex += size;
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        Object item = getItem(position);
        // Header positions hold a String rather than a City, so their id is -1.
        if(item instanceof City) {
            City city = (City)item;
            return city.getCity_id();
        }
        return -1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh TextView is inflated on every call and convertView is never reused, so a
        // header's gray style and height cannot carry over to a city row.
        final TextView textView = (TextView) inflater.inflate(android.R.layout.simple_list_item_1, null);

        Object item = getItem(position);
        if(item instanceof City) {
            City city = (City)item;
            textView.setText(city.getCity_name());
            textView.setTag(city);
        } else {
            // Header rows are gray and 20 pixels tall, and their text is the letter, because the
            // item at a header position is the category name String.
            textView.setBackgroundColor(Color.parseColor("#cccccc"));
            textView.setHeight(20);
            textView.setText(item.toString());
        }
        return textView;
    }

    /**
     * One letter section: slot 0 is the letter itself, and slots 1 to n are its cities in the
     * order they were added.
     */
    class Category{

        private String mCategoryName; //分类的名称
        private List<City> mCategoryItem = new ArrayList<City>(); //分类的子项


        public Category(String categoryName) {
            mCategoryName = categoryName;
        }

        public String getmCategoryName(){
            return mCategoryName;
        }
        public void addItem(City item){
            mCategoryItem.add(item);
        }

        public Object getItem(int position) {
            // Slot 0 is the header, so the index shifts back by one; position 1 returns the first
            // city.
            return (position == 0)?mCategoryName:mCategoryItem.get(position - 1);
        }

        //获得每一个分类包含有的元素数
        public int getItemCount(){
            return mCategoryItem.size() + 1;
        }

        @Override
        public String toString() {
            return "Category{" +
                    "mCategoryName='" + mCategoryName + '\'' +
                    ", mCategoryItem=" + mCategoryItem +
                    '}';
        }
    }

    private List<Category> divideCity(List<City> cities){
        List<Category> list = new ArrayList<Category>();
        // All 26 categories are created up front in letter order, so headers appear even for
        // letters that have no cities.
        for(String categoryName:categoryNames){
            list.add(new Category(categoryName));
        }
        // Each city is compared against every category name and added wherever the name matches; a
        // city whose initial matches none, such as a lowercase letter or null, is dropped.
        for (City city : cities) {
            String name = city.getInitial(); //获取城市的首字母
            for (Category category : list) { //循环读取分类集合，比较是否存在
                if(category.getmCategoryName().equals(name)){
                    category.addItem(city); //把城市归类到该分类中去
                }
            }
        }
        return list;
    }

    @Override
    public boolean isEnabled(int position) {
        // Header rows return false, so the list treats them as not clickable.
        return getItem(position) instanceof City && super.isEnabled(position);
    }
}
