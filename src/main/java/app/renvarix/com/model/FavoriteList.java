/*
 * Keeps one shared list of Favorite objects and a separately held selected favourite; getInstance
 * builds the instance on its first call and returns that same instance afterwards. add skips a
 * favourite whose wishId is already listed, and the title lookups return a field of the first
 * match, or -1.
 */
package app.renvarix.com.model;

import java.util.ArrayList;

public class FavoriteList {
    private ArrayList<Favorite> list;
    /**
     * Set only through setSelectedCategory; add and clearList leave it as it is, so a selection
     * can outlive the list it came from.
     */
    private Favorite category;
    private static FavoriteList _instance;

    private FavoriteList() {
        list = new ArrayList<>();
    }

    public static FavoriteList getInstance() {
        if (_instance == null) {
            _instance = new FavoriteList();
        }
        return _instance;
    }

    /**
     * Example: adding wishId 5 and then another object with wishId 5 and a different title keeps
     * only the first one.
     */
    public void add(Favorite category) {
        if (!isExist(category)) {
            list.add(category);
        }
    }

    public boolean isExist(Favorite category) {
        boolean isExist = false;
        for (Favorite categoryModel : list) {
            if (categoryModel.getWishId() == category.getWishId()) {
                isExist = true;
            }
        }
        return isExist;
    }

    /**
     * Returns the internal list itself, so a caller that adds or removes through it changes the
     * shared state.
     */
    public ArrayList<Favorite> getList() {
        return list;
    }

    /**
     * Returns on the first exact, case-sensitive title match in insertion order; the two lookups
     * below work the same way.
     */
    public int getwishID(String title) {
        for (app.renvarix.com.model.Favorite category : list) {
            if (category.getTitle().equals(title)) {
                return category.getWishId();
            }
        }
        return -1;
    }

    public int getsubcategoryID(String title) {
        for (app.renvarix.com.model.Favorite category : list) {
            if (category.getTitle().equals(title)) {
                return category.getSubCategoryId();
            }
        }
        return -1;
    }

    public int getcategoryID(String title) {
        for (app.renvarix.com.model.Favorite category : list) {
            if (category.getTitle().equals(title)) {
                return category.getCategoryId();
            }
        }
        return -1;
    }


    public Favorite getSelectedFavorite() {
        return category;
    }

    public void setSelectedCategory(Favorite category) {
        this.category = category;
    }

    public void clearList() {
        if (list.size() > 0) {
            list.clear();
        }
    }

}
