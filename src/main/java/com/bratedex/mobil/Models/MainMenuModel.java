/*
 * Builds the main menu entries, each a label and a drawable, for a role code, and sorts menu lists
 * by position.
 */
package com.bratedex.mobil.Models;

import android.content.ContentResolver;
import android.util.Log;

import com.bratedex.mobil.Models.Pojo.MainMenu;
import com.bratedex.mobil.R;
import com.bratedex.mobil.SyncUtils.data.DBHandler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class MainMenuModel {
    DBHandler db;
    ContentResolver contentResolver;

    public MainMenuModel(ContentResolver contentResolver) {
        this.contentResolver = contentResolver;
    }

    /**
     * The role code is compared case-sensitively against 14 accepted codes; any other code yields
     * an empty list. Officer gets 12 entries, which omit SHIP-TO-PARTY VERIFY, and every other
     * accepted role gets 13, for example "GM" sees SHIP-TO-PARTY VERIFY right after SHIP-TO-PARTY
     * CREATE. A null role code is not supported, because the equals calls dereference it.
     */
    public List<MainMenu> getAllMenuList(String RoleCode) {
        Log.e("RoleCode", RoleCode);
        List<MainMenu> mainMenuList = new ArrayList<>();

        if (RoleCode.equals("Executive") || RoleCode.equals("GM") || RoleCode.equals("DGM") || RoleCode.equals("AGM") || RoleCode.equals("SM")
                || RoleCode.equals("Manager") || RoleCode.equals("DM") || RoleCode.equals("AM") || RoleCode.equals("SE") || RoleCode.equals("Officer")
                || RoleCode.equals("MDR") || RoleCode.equals("CEO") || RoleCode.equals("TI") || RoleCode.equals("OIC")) {

            if (RoleCode.equals("Officer")) {

                // List order here is the display order; it lines up with the other branch except
                // for the missing verify entry.
                mainMenuList.add(new MainMenu("USER", R.drawable.user_icon));
                mainMenuList.add(new MainMenu("VISIT", R.drawable.visit_icon));
                mainMenuList.add(new MainMenu("MARKET INSIGHT", R.drawable.order));
                mainMenuList.add(new MainMenu("COMPLAINT", R.drawable.complain));
                mainMenuList.add(new MainMenu("SHIP-TO-PARTY CREATE", R.drawable.site_create));
                mainMenuList.add(new MainMenu("REPORTS", R.drawable.report_icon));
                mainMenuList.add(new MainMenu("TASK MANAGEMENT", R.drawable.task));
                mainMenuList.add(new MainMenu("ASP ALLOCATION", R.drawable.gift));
                mainMenuList.add(new MainMenu("CAMPAIGN", R.drawable.campaign));
                mainMenuList.add(new MainMenu("MESSAGE", R.drawable.message));
                mainMenuList.add(new MainMenu("LEAD", R.drawable.lead_icon));
                mainMenuList.add(new MainMenu("UPDATE", R.drawable.update_icon));


            } else {

                mainMenuList.add(new MainMenu("USER", R.drawable.user_icon));
                mainMenuList.add(new MainMenu("VISIT", R.drawable.visit_icon));
                mainMenuList.add(new MainMenu("MARKET INSIGHT", R.drawable.order));
                mainMenuList.add(new MainMenu("COMPLAINT", R.drawable.complain));
                mainMenuList.add(new MainMenu("SHIP-TO-PARTY CREATE", R.drawable.site_create));
                mainMenuList.add(new MainMenu("SHIP-TO-PARTY VERIFY", R.drawable.site_verify_icon));
                mainMenuList.add(new MainMenu("REPORTS", R.drawable.report_icon));
                mainMenuList.add(new MainMenu("TASK MANAGEMENT", R.drawable.task));
                mainMenuList.add(new MainMenu("ASP ALLOCATION", R.drawable.gift));
                mainMenuList.add(new MainMenu("CAMPAIGN", R.drawable.campaign));
                mainMenuList.add(new MainMenu("MESSAGE", R.drawable.message));
                mainMenuList.add(new MainMenu("LEAD", R.drawable.lead_icon));
                mainMenuList.add(new MainMenu("UPDATE", R.drawable.update_icon));


            }

        }


        return mainMenuList;
    }

    /**
     * Sorts the given list in place by menu position and returns that same list object.
     * Collections.sort is stable, so entries with equal positions keep their relative order.
     */
    public ArrayList<MainMenu> sort(ArrayList<MainMenu> mainMenuArrayList) {

        Collections.sort(mainMenuArrayList, new Comparator<MainMenu>() {
            @Override
            public int compare(MainMenu o1, MainMenu o2) {
                return o1.getMenuPosition().compareTo(o2.getMenuPosition());
            }
        });

        return mainMenuArrayList;
    }

    public ArrayList<MainMenu> readAllItems() {
        ArrayList<MainMenu> mainMenus = new ArrayList<>();
        return mainMenus;
    }
}
