/*
 * Maps layout resource IDs and layout tags to the generated binding classes for eight data-bound
 * layouts, and translates binding-variable IDs to names. getDataBinder turns a layout ID into a
 * small internal number, checks the root view's tag against the expected string and constructs the
 * matching binding. getLayoutId does the reverse lookup from tag to layout ID. Layouts not listed
 * give null or 0, and collectDependencies adds the base-adapters mapper as a further mapper.
 */
package com.bratedex.mobil;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bratedex.mobil.databinding.ActivityBeneficiaryListBindingImpl;
import com.bratedex.mobil.databinding.ActivityDistributeGiftBindingImpl;
import com.bratedex.mobil.databinding.ActivityLeaveBindingImpl;
import com.bratedex.mobil.databinding.ActivityLoginBindingImpl;
import com.bratedex.mobil.databinding.ActivityMartketInsightReportBindingImpl;
import com.bratedex.mobil.databinding.ActivityMessageBindingImpl;
import com.bratedex.mobil.databinding.ActivityPasswordChangeBindingImpl;
import com.bratedex.mobil.databinding.ActivityTodaysVisitReportActvityBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal numbers start at 1 because SparseIntArray.get returns 0 for a missing key, which
   * getDataBinder treats as unknown.
   */
  private static final int LAYOUT_ACTIVITYBENEFICIARYLIST = 1;

  private static final int LAYOUT_ACTIVITYDISTRIBUTEGIFT = 2;

  private static final int LAYOUT_ACTIVITYLEAVE = 3;

  private static final int LAYOUT_ACTIVITYLOGIN = 4;

  private static final int LAYOUT_ACTIVITYMARTKETINSIGHTREPORT = 5;

  private static final int LAYOUT_ACTIVITYMESSAGE = 6;

  private static final int LAYOUT_ACTIVITYPASSWORDCHANGE = 7;

  private static final int LAYOUT_ACTIVITYTODAYSVISITREPORTACTVITY = 8;

  /**
   * Keyed by R.layout ID and valued by the internal numbers above, sized for its eight entries.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(8);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_beneficiary_list, LAYOUT_ACTIVITYBENEFICIARYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_distribute_gift, LAYOUT_ACTIVITYDISTRIBUTEGIFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_leave, LAYOUT_ACTIVITYLEAVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_martket_insight_report, LAYOUT_ACTIVITYMARTKETINSIGHTREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_message, LAYOUT_ACTIVITYMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_password_change, LAYOUT_ACTIVITYPASSWORDCHANGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_todays_visit_report_actvity, LAYOUT_ACTIVITYTODAYSVISITREPORTACTVITY);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout ID missing from the table gives 0, which skips the switch and returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag records which layout variant was inflated; without one the view cannot be matched,
      // so this fails at once instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYBENEFICIARYLIST: {
          // Each case accepts only the "_0" tag of its layout; any other tag throws rather than
          // binding the wrong class.
          if ("layout/activity_beneficiary_list_0".equals(tag)) {
            return new ActivityBeneficiaryListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_beneficiary_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDISTRIBUTEGIFT: {
          if ("layout/activity_distribute_gift_0".equals(tag)) {
            return new ActivityDistributeGiftBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_distribute_gift is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLEAVE: {
          if ("layout/activity_leave_0".equals(tag)) {
            return new ActivityLeaveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_leave is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMARTKETINSIGHTREPORT: {
          if ("layout/activity_martket_insight_report_0".equals(tag)) {
            return new ActivityMartketInsightReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_martket_insight_report is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMESSAGE: {
          if ("layout/activity_message_0".equals(tag)) {
            return new ActivityMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPASSWORDCHANGE: {
          if ("layout/activity_password_change_0".equals(tag)) {
            return new ActivityPasswordChangeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_password_change is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTODAYSVISITREPORTACTVITY: {
          if ("layout/activity_todays_visit_report_actvity_0".equals(tag)) {
            return new ActivityTodaysVisitReportActvityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_todays_visit_report_actvity is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null or unrecognized tags give 0, meaning no layout.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for an ID without an entry, such as 8 or a negative number.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Adds the mapper for the data binding library's base adapters, so their bindings are resolved
    // as well.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Must stay in step with BR: each key here equals the BR constant of the same name.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(8);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "PasswordChangeViewModel");
      sKeys.put(2, "giftViewModel");
      sKeys.put(3, "leaveViewModel");
      sKeys.put(4, "loginViewModel");
      sKeys.put(5, "marketInsightReportViewModel");
      sKeys.put(6, "messageViewModel");
      sKeys.put(7, "reportViewModel");
    }
  }

  /**
   * Inverse of the tag checks in getDataBinder: each tag maps to the layout ID whose case accepts
   * that tag.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(8);

    static {
      sKeys.put("layout/activity_beneficiary_list_0", com.bratedex.mobil.R.layout.activity_beneficiary_list);
      sKeys.put("layout/activity_distribute_gift_0", com.bratedex.mobil.R.layout.activity_distribute_gift);
      sKeys.put("layout/activity_leave_0", com.bratedex.mobil.R.layout.activity_leave);
      sKeys.put("layout/activity_login_0", com.bratedex.mobil.R.layout.activity_login);
      sKeys.put("layout/activity_martket_insight_report_0", com.bratedex.mobil.R.layout.activity_martket_insight_report);
      sKeys.put("layout/activity_message_0", com.bratedex.mobil.R.layout.activity_message);
      sKeys.put("layout/activity_password_change_0", com.bratedex.mobil.R.layout.activity_password_change);
      sKeys.put("layout/activity_todays_visit_report_actvity_0", com.bratedex.mobil.R.layout.activity_todays_visit_report_actvity);
    }
  }
}
