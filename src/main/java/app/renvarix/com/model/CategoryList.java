/*
 * Keeps one shared list of Category entries, created on first getInstance, with linear-scan
 * lookups between title and id, a label list headed by a prompt, and a selected category held
 * apart from the list.
 */
package app.renvarix.com.model;

import java.util.ArrayList;

public class CategoryList {
    private static CategoryList _instance;
    private Category category;

    private CategoryList() {

    }

    public static CategoryList getInstance() {
        if (_instance == null) {
            _instance = new CategoryList();
        }
        return _instance;
    }

    private ArrayList<Category> list = new ArrayList<>();

    public void add(Category s) {
        list.add(s);
    }

    public ArrayList<Category> getList() {
        return list;
    }

    /**
     * Returns the id of the first title match or -1; a null argument never matches and so yields
     * -1.
     */
    public int getCategoryId(String name) {
        for (Category s : list) {
            if (s.getTitle().equals(name)) {
                return s.getCategoryId();
            }
        }
        return -1;
    }

    /**
     * Keeps scanning after a hit, so duplicate ids resolve to the last title; null when none
     * matches.
     */
    public String getCategoryName(int categoryId) {
        String s = null;
        for (Category categories : list) {
            if (categories.getCategoryId() == categoryId) {
                s = categories.getTitle();
            }
        }
        return s;
    }

    public ArrayList<String> getCategories() {

        ArrayList<String> strings = new ArrayList<>();
        // Index 0 is the prompt, so label position 1 maps to list index 0.
        strings.add(0, "Select Category");
        for (Category s : list) {
            strings.add(s.getTitle());
        }
        return strings;
    }
    public Category getSelectedCategoryID() {
        return this.category;
    }

    public void setSelectedCategoryID(Category category) {
        this.category = category;
    }

    public void clearList() {
        if (list.size() > 0) {
            list.clear();
        }
    }

}
