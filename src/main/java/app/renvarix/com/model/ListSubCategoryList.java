/*
 * Shared list of ListSubcategory entries, built on the first getInstance call, that maps a service
 * title to its attributes. getSubCategoryId stops at the first title match, while the base type,
 * margin type, margin, license and unit type lookups scan the whole list and keep the last match.
 * A miss gives -1 for the id, 0 for base type and license, and null for the string lookups;
 * getSubCategories puts a "Select Service" prompt ahead of the titles.
 */
package app.renvarix.com.model;

import java.util.ArrayList;

public class ListSubCategoryList {
    private ArrayList<ListSubcategory> list;
    private ListSubcategory category;
    private static ListSubCategoryList _instance;

    private ListSubCategoryList() {
        list = new ArrayList<>();
    }

    public static ListSubCategoryList getInstance() {
        if (_instance == null) {
            _instance = new ListSubCategoryList();
        }
        return _instance;
    }

    public void add(ListSubcategory category) {
        list.add(category);
    }

    public ArrayList<ListSubcategory> getList() {
        return list;
    }

    public int getSubCategoryId(String title) {
        for (ListSubcategory category : list) {
            if (category.getTitle().equals(title)) {
                return category.getSubCategoryId();
            }
        }
        return -1;
    }

    /**
     * Reverse lookup from id to title that overwrites on each match, so the last duplicate wins,
     * or null when none matches.
     */
    public String getSubCategoryName(int subcategoryId) {
        String title = null;

        for (ListSubcategory category : list) {
            if (category.getSubCategoryId() == subcategoryId) {
                title = category.getTitle();
            }
        }
        return title;
    }

    /**
     * With two entries titled "Paint" holding base types 1 and 2, this returns 2, because the
     * later match overwrites the earlier one.
     */
    public int getBaseType(String title) {
        int base_type = 0;

        for (ListSubcategory category : list) {
            if (category.getTitle().equals(title)) {
                base_type = category.getBase_type();
            }
        }
        return base_type;
    }

    public String getMarginType(String title) {
        String margin_ = null;

        for (ListSubcategory category : list) {
            if (category.getTitle().equals(title)) {
                margin_ = category.getMargin_type();
            }
        }
        return margin_;
    }

    public String getMargin(String title) {
        String margin_ = null;

        for (ListSubcategory category : list) {
            if (category.getTitle().equals(title)) {
                margin_ = category.getMargin();
            }
        }
        return margin_;
    }

    /**
     * Returns 0 both when no title matches and when the matching entry's license_ is 0.
     */
    public int getLicenseType(String title) {
        int license = 0;

        for (ListSubcategory category : list) {
            if (category.getTitle().equals(title)) {
                license = category.getLicense_();
            }
        }
        return license;
    }

    public String getUnitType(String title) {
        String unit = null;

        for (ListSubcategory category : list) {
            if (category.getTitle().equals(title)) {
                unit = category.getUnit_type();
            }
        }
        return unit;
    }

    /**
     * The prompt sits at index 0, so index p of the result is list entry p-1.
     */
    public ArrayList<String> getSubCategories() {
        ArrayList<String> subcategories = new ArrayList<>();
        subcategories.add(0, "Select Service");
        for (ListSubcategory subcategory : list) {
            subcategories.add(subcategory.getTitle());
        }
        return subcategories;
    }

    public ListSubcategory getSelectedSubCategory() {
        return category;
    }

    /**
     * Only stores the reference; clearList does not reset it.
     */
    public void setSelectedCategory(ListSubcategory category) {
        this.category = category;
    }

    public void clearList() {
        if (list.size() > 0) {
            list.clear();
        }
    }
}
