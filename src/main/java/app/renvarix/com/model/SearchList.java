/*
 * Keeps one shared, lazily created list of Search entries and one selected entry, and converts
 * between titles and ids over it. getSubCategories builds picker labels with a prompt at index 0,
 * so label position p maps to getList() index p-1.
 */
package app.renvarix.com.model;

import java.util.ArrayList;

public class SearchList {

    private static SearchList _instance;

    private ArrayList<Search> list = new ArrayList<>();
    private Search category;

    private SearchList() {
    }

    public static SearchList getInstance() {
        if (_instance == null) {
            _instance = new SearchList();
        }
        return _instance;
    }

    public void add(Search category) {
        list.add(category);
    }

    public ArrayList<Search> getList() {
        return list;
    }

    /**
     * Returns the sub-category id of the first entry whose title equals name exactly, or -1 when
     * none matches, which is also what the prompt label gives.
     */
    public int getSubCategoryId(String name) {
        for (Search c : list) {
            if (c.getTitle().equals(name)) {
                return c.getSubCategoryId();
            }
        }

        return -1;
    }

    /**
     * Matches on wish id rather than sub-category id and keeps scanning after a hit, so with
     * duplicate ids the last title wins; null when nothing matches.
     */
    public String getSubCategoryName(int wish_id) {
        String name = null;
        for (Search c : list) {
            if (c.getWish_id() == wish_id) {
                name = c.getTitle();
            }
        }

        return name;
    }

    public ArrayList<String> getSubCategories() {
        ArrayList<String> SubCategories = new ArrayList<>();
        SubCategories.add(0, "Select Sub Category");
        for (Search c : list) {
            SubCategories.add(c.getTitle());
        }

        return SubCategories;
    }

    public Search getSelectedSubCategory() {
        return category;
    }

    public void setSelectedCategory(Search category) {
        this.category = category;
    }

    public void clearList() {
        if (list.size() > 0) {
            list.clear();
        }
    }
}
