package com.bratedex.mobil.Models.Pojo;

/**
 * One tile of the home menu: its title and its icon's drawable id. The position is only read by
 * MainMenuModel.sort and stays null unless set.
 */
public class MainMenu {
    String menuTitle;
    int logo;
    Integer menuPosition;

    public MainMenu(String menuTitle, int logo) {
        this.menuTitle = menuTitle;
        this.logo = logo;
    }

    public String getMenuTitle() {
        return menuTitle;
    }

    public int getLogo() {
        return logo;
    }

    public Integer getMenuPosition() {
        return menuPosition;
    }
}
