/*
 * Shared, lazily created list of HomeMainCategory entries with a separately stored selection; add
 * appends without checking for duplicates. Lookups go both ways: title to category id (first
 * match, else -1) and id to title (last match, else null). getCategories builds a list of titles
 * with a prompt at the front.
 */
package app.renvarix.com.model;

import java.util.ArrayList;

public class HomeMainCategoryList {
    private ArrayList<HomeMainCategory> list;
    private HomeMainCategory HomeMainCategory;
    private static HomeMainCategoryList _instance;

    private HomeMainCategoryList() {
        list = new ArrayList<>();
    }

    public static HomeMainCategoryList getInstance() {
        if (_instance == null) {
            _instance = new HomeMainCategoryList();
        }
        return _instance;
    }

    public void add(HomeMainCategory category) {
        list.add(category);
    }

    public ArrayList<HomeMainCategory> getList() {
        return list;
    }

    public int getCategoryId(String title) {
        for (HomeMainCategory category : list) {
            if (category.getTitle().equals(title)) {
                return category.getCategoryId();
            }
        }
        return -1;
    }

    /**
     * The loop runs to the end and overwrites title on every match, so with duplicate ids the last
     * one wins; no match leaves null.
     */
    public String getCategoryName(int categoryId) {
        String title = null;

        for (HomeMainCategory category : list) {
            if (category.getCategoryId() == categoryId) {
                title = category.getTitle();
            }
        }
        return title;
    }

    /**
     * Builds a new list on each call with the prompt at index 0, so list entry i appears at index
     * i+1; two categories give three strings.
     */
    public ArrayList<String> getCategories() {
        ArrayList<String> categories = new ArrayList<>();
        categories.add(0, "Select HomeMainCategory");
        for (HomeMainCategory HomeMainCategory : list) {
            categories.add(HomeMainCategory.getTitle());
        }
        return categories;
    }

    public HomeMainCategory getSelectedCategoryID() {
        return HomeMainCategory;
    }

    public void setSelectedCategoryID(HomeMainCategory HomeMainCategory) {
        this.HomeMainCategory = HomeMainCategory;
    }

    public void clearList() {
        if (list.size() > 0) {
            list.clear();
        }
    }

}
