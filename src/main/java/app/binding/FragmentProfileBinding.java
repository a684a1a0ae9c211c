/*
 * Binds the views of the fragment_profile layout to typed public fields, so callers can reach each
 * view without looking it up themselves. inflate builds the view tree from that layout and passes
 * its root to bind. bind can also be called directly on a root that was inflated elsewhere. bind
 * looks up every child id in a fixed order and stops at the first one that is absent, throwing a
 * NullPointerException that names it; otherwise it hands all the found views to the private
 * constructor. An instance holds only final references, so every field is non-null and points into
 * the one tree that getRoot returns.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gentrax.gentrax.R;
import com.welratec.report.detail.widget.CustomSwitchCompat;
import com.welratec.report.detail.widget.CustomTextView;

/**
 * Implements ViewBinding, so code that handles any binding can call getRoot. Instances come only
 * from bind, because the constructor is private.
 */
public final class FragmentProfileBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. bind casts the root it receives to NestedScrollView,
   * so a root of any other type fails with ClassCastException, and only after every child lookup
   * has succeeded.
   */
  private final NestedScrollView rootView;

  /**
   * The numbered image views keep the exact names of their layout ids, so
   * R.id.appCompatImageView13 fills this field. Nothing in this class depends on the numbers
   * beyond that match.
   */
  public final AppCompatImageView appCompatImageView13;

  public final AppCompatImageView appCompatImageView14;

  public final AppCompatImageView appCompatImageView15;

  public final AppCompatImageView appCompatImageView16;

  public final AppCompatImageView appCompatImageView17;

  public final AppCompatImageView appCompatImageView18;

  public final AppCompatImageView appCompatImageView9;

  /**
   * One of six ConstraintLayout fields, together with constraintLayout8, constraintLayout9,
   * layAppSelection, panelDeleteAccount and panelDisconnect. Typing them as ConstraintLayout lets
   * callers use its methods without a cast.
   */
  public final ConstraintLayout constraintLayout6;

  public final ConstraintLayout constraintLayout8;

  public final ConstraintLayout constraintLayout9;

  /**
   * Group is a ConstraintLayout helper that refers to other views by id. Visibility set on it is
   * applied to each view it refers to, so hiding one of these five Group fields hides every view
   * it lists.
   */
  public final Group groupChangePassword;

  public final Group groupFaq;

  public final Group groupPort;

  public final Group groupPrivacy;

  public final Group groupSupport;

  /**
   * Bound from R.id.img_next_faq. Snake_case ids map to camelCase fields, so search the layout for
   * the snake_case form before renaming. The same holds for imgNextSupport, tvAboutUs,
   * tvChangePassword, tvFaq, tvLogout, tvSupport, tvUsername and the view_ ids further down.
   */
  public final AppCompatImageView imgNextFaq;

  public final AppCompatImageView imgNextSupport;

  public final AppCompatImageView ivAppSelection;

  public final AppCompatImageView ivNextShareApp;

  public final AppCompatImageView ivStartup;

  public final ConstraintLayout layAppSelection;

  /**
   * The line fields, like the lineX and viewX fields below, are typed as plain View, so only View
   * methods can be called on them without a cast.
   */
  public final View line1;

  public final View line10;

  public final View line2;

  public final View line3;

  public final View line4;

  public final View line5;

  public final View line6;

  public final View line7;

  public final View line8;

  public final View line9;

  public final View lineAppSelection;

  public final View lineChangeLanguage;

  public final View lineDeleteAccount;

  public final View lineDisconnect;

  public final View lineFaq;

  public final View lineMap;

  public final View linePrivacy;

  public final View lineShareApp;

  public final ConstraintLayout panelDeleteAccount;

  public final ConstraintLayout panelDisconnect;

  /**
   * The only switch bound here. It is typed CustomSwitchCompat, so the layout must place that
   * class or a subclass under R.id.swDarkMode.
   */
  public final CustomSwitchCompat swDarkMode;

  /**
   * Like every other tv field except tvUsername, this is typed CustomTextView. It is bound from
   * R.id.tv_about_us.
   */
  public final CustomTextView tvAboutUs;

  public final CustomTextView tvApplication;

  public final CustomTextView tvChangeLanguage;

  public final CustomTextView tvChangePassword;

  public final CustomTextView tvDeleteAccount;

  public final CustomTextView tvDisconnect;

  public final CustomTextView tvFaq;

  public final CustomTextView tvLogout;

  public final CustomTextView tvMap;

  public final CustomTextView tvNotification;

  public final CustomTextView tvPort;

  public final CustomTextView tvPrivacy;

  public final CustomTextView tvSelectedApp;

  public final CustomTextView tvShareApp;

  public final CustomTextView tvStartup;

  public final CustomTextView tvSupport;

  /**
   * Typed AppCompatTextView, unlike every other tv field, which are all CustomTextView. It is
   * bound from R.id.tv_username.
   */
  public final AppCompatTextView tvUsername;

  /**
   * The view fields are plain View instances. Each takes its id in the camelCase or snake_case
   * form shown in bind, for example R.id.view_about_us for this field and R.id.viewAppSelection
   * for the next.
   */
  public final View viewAboutUs;

  public final View viewAppSelection;

  public final View viewChangeLanguage;

  public final View viewChangePassword;

  public final View viewDeleteAccount;

  public final View viewDisconnect;

  public final View viewFaq;

  public final View viewLogout;

  public final View viewMap;

  public final View viewNotification;

  public final View viewPort;

  public final View viewPrivacy;

  public final View viewShareApp;

  public final View viewStartup;

  public final View viewSupport;

  /**
   * Private and called only from bind. Many parameters share the type View, so swapping two
   * arguments in the call would still compile but would bind the wrong views. Keep the argument
   * list in bind in the same order as this parameter list.
   */
  private FragmentProfileBinding(NestedScrollView rootView, AppCompatImageView appCompatImageView13,
      AppCompatImageView appCompatImageView14, AppCompatImageView appCompatImageView15,
      AppCompatImageView appCompatImageView16, AppCompatImageView appCompatImageView17,
      AppCompatImageView appCompatImageView18, AppCompatImageView appCompatImageView9,
      ConstraintLayout constraintLayout6, ConstraintLayout constraintLayout8,
      ConstraintLayout constraintLayout9, Group groupChangePassword, Group groupFaq,
      Group groupPort, Group groupPrivacy, Group groupSupport, AppCompatImageView imgNextFaq,
      AppCompatImageView imgNextSupport, AppCompatImageView ivAppSelection,
      AppCompatImageView ivNextShareApp, AppCompatImageView ivStartup,
      ConstraintLayout layAppSelection, View line1, View line10, View line2, View line3,
      View line4, View line5, View line6, View line7, View line8, View line9, View lineAppSelection,
      View lineChangeLanguage, View lineDeleteAccount, View lineDisconnect, View lineFaq,
      View lineMap, View linePrivacy, View lineShareApp, ConstraintLayout panelDeleteAccount,
      ConstraintLayout panelDisconnect, CustomSwitchCompat swDarkMode, CustomTextView tvAboutUs,
      CustomTextView tvApplication, CustomTextView tvChangeLanguage, CustomTextView tvChangePassword,
      CustomTextView tvDeleteAccount, CustomTextView tvDisconnect, CustomTextView tvFaq,
      CustomTextView tvLogout, CustomTextView tvMap, CustomTextView tvNotification,
      CustomTextView tvPort, CustomTextView tvPrivacy, CustomTextView tvSelectedApp,
      CustomTextView tvShareApp, CustomTextView tvStartup, CustomTextView tvSupport,
      AppCompatTextView tvUsername, View viewAboutUs, View viewAppSelection, View viewChangeLanguage,
      View viewChangePassword, View viewDeleteAccount, View viewDisconnect, View viewFaq,
      View viewLogout, View viewMap, View viewNotification, View viewPort, View viewPrivacy,
      View viewShareApp, View viewStartup, View viewSupport) {
    // Plain reference copies. The constructor checks nothing itself, because bind has already
    // rejected null for every argument before it gets here.
    this.rootView = rootView;
    this.appCompatImageView13 = appCompatImageView13;
    this.appCompatImageView14 = appCompatImageView14;
    this.appCompatImageView15 = appCompatImageView15;
    this.appCompatImageView16 = appCompatImageView16;
    this.appCompatImageView17 = appCompatImageView17;
    this.appCompatImageView18 = appCompatImageView18;
    this.appCompatImageView9 = appCompatImageView9;
    this.constraintLayout6 = constraintLayout6;
    this.constraintLayout8 = constraintLayout8;
    this.constraintLayout9 = constraintLayout9;
    this.groupChangePassword = groupChangePassword;
    this.groupFaq = groupFaq;
    this.groupPort = groupPort;
    this.groupPrivacy = groupPrivacy;
    this.groupSupport = groupSupport;
    this.imgNextFaq = imgNextFaq;
    this.imgNextSupport = imgNextSupport;
    this.ivAppSelection = ivAppSelection;
    this.ivNextShareApp = ivNextShareApp;
    this.ivStartup = ivStartup;
    this.layAppSelection = layAppSelection;
    this.line1 = line1;
    this.line10 = line10;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.line5 = line5;
    this.line6 = line6;
    this.line7 = line7;
    this.line8 = line8;
    this.line9 = line9;
    this.lineAppSelection = lineAppSelection;
    this.lineChangeLanguage = lineChangeLanguage;
    this.lineDeleteAccount = lineDeleteAccount;
    this.lineDisconnect = lineDisconnect;
    this.lineFaq = lineFaq;
    this.lineMap = lineMap;
    this.linePrivacy = linePrivacy;
    this.lineShareApp = lineShareApp;
    this.panelDeleteAccount = panelDeleteAccount;
    this.panelDisconnect = panelDisconnect;
    this.swDarkMode = swDarkMode;
    this.tvAboutUs = tvAboutUs;
    this.tvApplication = tvApplication;
    this.tvChangeLanguage = tvChangeLanguage;
    this.tvChangePassword = tvChangePassword;
    this.tvDeleteAccount = tvDeleteAccount;
    this.tvDisconnect = tvDisconnect;
    this.tvFaq = tvFaq;
    this.tvLogout = tvLogout;
    this.tvMap = tvMap;
    this.tvNotification = tvNotification;
    this.tvPort = tvPort;
    this.tvPrivacy = tvPrivacy;
    this.tvSelectedApp = tvSelectedApp;
    this.tvShareApp = tvShareApp;
    this.tvStartup = tvStartup;
    this.tvSupport = tvSupport;
    this.tvUsername = tvUsername;
    this.viewAboutUs = viewAboutUs;
    this.viewAppSelection = viewAppSelection;
    this.viewChangeLanguage = viewChangeLanguage;
    this.viewChangePassword = viewChangePassword;
    this.viewDeleteAccount = viewDeleteAccount;
    this.viewDisconnect = viewDisconnect;
    this.viewFaq = viewFaq;
    this.viewLogout = viewLogout;
    this.viewMap = viewMap;
    this.viewNotification = viewNotification;
    this.viewPort = viewPort;
    this.viewPrivacy = viewPrivacy;
    this.viewShareApp = viewShareApp;
    this.viewStartup = viewStartup;
    this.viewSupport = viewSupport;
  }

  @Override
  public NestedScrollView getRoot() {
    // Returns the same object that bind received as its root, so the fields and the returned view
    // belong to one tree.
    return rootView;
  }

  /**
   * Inflates with parent, so the root gets layout params generated for that parent. Passing false
   * to inflate makes it return the root rather than the parent; attaching is then done by addView
   * when requested. With attachToParent true and parent null, parent.addView throws
   * NullPointerException. Because addView runs before bind, the root is already in the parent if
   * bind then throws.
   */
  public static FragmentProfileBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Returns whatever bind returns, so any exception from bind reaches the caller of inflate
    // unchanged.
    return bind(root);
  }

  /**
   * Works on any root inflated from this layout, for example one a fragment inflated itself.
   * ViewBindings.findChildViewById searches each child of a ViewGroup root and returns null for a
   * root that is not a ViewGroup. Given such a root, the first lookup fails and the error names
   * appCompatImageView13.
   */
  public static FragmentProfileBinding bind(View rootView) {
    // Every child is required; the first one that is missing ends the lookup and is reported below.
    int id;
    // The label shares its name with the String local declared after the block; Java keeps labels
    // and variables in separate namespaces, so they do not clash. The block ends in return, so
    // only a break can reach the code after it.
    missingId: {
      // Lookups run in this fixed order, which matches the field order. When several views are
      // missing, only the first is reported: with line3 and tvMap both absent, the message names
      // line3.
      id = R.id.appCompatImageView13;
      // findChildViewById is generic, so the declared type of the local sets the cast. That type
      // must match the constructor parameter it is passed to.
      AppCompatImageView appCompatImageView13 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView13 == null) {
        break missingId;
      }

      id = R.id.appCompatImageView14;
      AppCompatImageView appCompatImageView14 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView14 == null) {
        break missingId;
      }

      id = R.id.appCompatImageView15;
      AppCompatImageView appCompatImageView15 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView15 == null) {
        break missingId;
      }

      id = R.id.appCompatImageView16;
      AppCompatImageView appCompatImageView16 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView16 == null) {
        break missingId;
      }

      id = R.id.appCompatImageView17;
      AppCompatImageView appCompatImageView17 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView17 == null) {
        break missingId;
      }

      id = R.id.appCompatImageView18;
      AppCompatImageView appCompatImageView18 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView18 == null) {
        break missingId;
      }

      id = R.id.appCompatImageView9;
      AppCompatImageView appCompatImageView9 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView9 == null) {
        break missingId;
      }

      // ConstraintLayout children are found the same way. The search covers the whole subtree
      // under each child of the root, so these views need not be direct children.
      id = R.id.constraintLayout6;
      ConstraintLayout constraintLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout6 == null) {
        break missingId;
      }

      id = R.id.constraintLayout8;
      ConstraintLayout constraintLayout8 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout8 == null) {
        break missingId;
      }

      id = R.id.constraintLayout9;
      ConstraintLayout constraintLayout9 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout9 == null) {
        break missingId;
      }

      // Group helpers sit in the hierarchy as ordinary views, so they are found and null-checked
      // just like visible widgets.
      id = R.id.groupChangePassword;
      Group groupChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (groupChangePassword == null) {
        break missingId;
      }

      id = R.id.groupFaq;
      Group groupFaq = ViewBindings.findChildViewById(rootView, id);
      if (groupFaq == null) {
        break missingId;
      }

      id = R.id.groupPort;
      Group groupPort = ViewBindings.findChildViewById(rootView, id);
      if (groupPort == null) {
        break missingId;
      }

      id = R.id.groupPrivacy;
      Group groupPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (groupPrivacy == null) {
        break missingId;
      }

      id = R.id.groupSupport;
      Group groupSupport = ViewBindings.findChildViewById(rootView, id);
      if (groupSupport == null) {
        break missingId;
      }

      id = R.id.img_next_faq;
      AppCompatImageView imgNextFaq = ViewBindings.findChildViewById(rootView, id);
      if (imgNextFaq == null) {
        break missingId;
      }

      id = R.id.img_next_support;
      AppCompatImageView imgNextSupport = ViewBindings.findChildViewById(rootView, id);
      if (imgNextSupport == null) {
        break missingId;
      }

      id = R.id.ivAppSelection;
      AppCompatImageView ivAppSelection = ViewBindings.findChildViewById(rootView, id);
      if (ivAppSelection == null) {
        break missingId;
      }

      id = R.id.ivNextShareApp;
      AppCompatImageView ivNextShareApp = ViewBindings.findChildViewById(rootView, id);
      if (ivNextShareApp == null) {
        break missingId;
      }

      id = R.id.ivStartup;
      AppCompatImageView ivStartup = ViewBindings.findChildViewById(rootView, id);
      if (ivStartup == null) {
        break missingId;
      }

      id = R.id.layAppSelection;
      ConstraintLayout layAppSelection = ViewBindings.findChildViewById(rootView, id);
      if (layAppSelection == null) {
        break missingId;
      }

      // The line ids are taken in string order (line1, line10, line2 and so on), so line10 is
      // checked before line2.
      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line10;
      View line10 = ViewBindings.findChildViewById(rootView, id);
      if (line10 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line3;
      View line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.line4;
      View line4 = ViewBindings.findChildViewById(rootView, id);
      if (line4 == null) {
        break missingId;
      }

      id = R.id.line5;
      View line5 = ViewBindings.findChildViewById(rootView, id);
      if (line5 == null) {
        break missingId;
      }

      id = R.id.line6;
      View line6 = ViewBindings.findChildViewById(rootView, id);
      if (line6 == null) {
        break missingId;
      }

      id = R.id.line7;
      View line7 = ViewBindings.findChildViewById(rootView, id);
      if (line7 == null) {
        break missingId;
      }

      id = R.id.line8;
      View line8 = ViewBindings.findChildViewById(rootView, id);
      if (line8 == null) {
        break missingId;
      }

      id = R.id.line9;
      View line9 = ViewBindings.findChildViewById(rootView, id);
      if (line9 == null) {
        break missingId;
      }

      id = R.id.lineAppSelection;
      View lineAppSelection = ViewBindings.findChildViewById(rootView, id);
      if (lineAppSelection == null) {
        break missingId;
      }

      id = R.id.lineChangeLanguage;
      View lineChangeLanguage = ViewBindings.findChildViewById(rootView, id);
      if (lineChangeLanguage == null) {
        break missingId;
      }

      id = R.id.lineDeleteAccount;
      View lineDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (lineDeleteAccount == null) {
        break missingId;
      }

      id = R.id.lineDisconnect;
      View lineDisconnect = ViewBindings.findChildViewById(rootView, id);
      if (lineDisconnect == null) {
        break missingId;
      }

      id = R.id.lineFaq;
      View lineFaq = ViewBindings.findChildViewById(rootView, id);
      if (lineFaq == null) {
        break missingId;
      }

      id = R.id.lineMap;
      View lineMap = ViewBindings.findChildViewById(rootView, id);
      if (lineMap == null) {
        break missingId;
      }

      id = R.id.linePrivacy;
      View linePrivacy = ViewBindings.findChildViewById(rootView, id);
      if (linePrivacy == null) {
        break missingId;
      }

      id = R.id.lineShareApp;
      View lineShareApp = ViewBindings.findChildViewById(rootView, id);
      if (lineShareApp == null) {
        break missingId;
      }

      id = R.id.panelDeleteAccount;
      ConstraintLayout panelDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (panelDeleteAccount == null) {
        break missingId;
      }

      id = R.id.panelDisconnect;
      ConstraintLayout panelDisconnect = ViewBindings.findChildViewById(rootView, id);
      if (panelDisconnect == null) {
        break missingId;
      }

      id = R.id.swDarkMode;
      // If the view under this id is not a CustomSwitchCompat, the implicit cast at this
      // assignment throws ClassCastException, and the missing-view error below is never reached.
      CustomSwitchCompat swDarkMode = ViewBindings.findChildViewById(rootView, id);
      if (swDarkMode == null) {
        break missingId;
      }

      id = R.id.tv_about_us;
      CustomTextView tvAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutUs == null) {
        break missingId;
      }

      id = R.id.tvApplication;
      CustomTextView tvApplication = ViewBindings.findChildViewById(rootView, id);
      if (tvApplication == null) {
        break missingId;
      }

      id = R.id.tvChangeLanguage;
      CustomTextView tvChangeLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeLanguage == null) {
        break missingId;
      }

      id = R.id.tv_change_password;
      CustomTextView tvChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (tvChangePassword == null) {
        break missingId;
      }

      id = R.id.tvDeleteAccount;
      CustomTextView tvDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteAccount == null) {
        break missingId;
      }

      id = R.id.tvDisconnect;
      CustomTextView tvDisconnect = ViewBindings.findChildViewById(rootView, id);
      if (tvDisconnect == null) {
        break missingId;
      }

      id = R.id.tv_faq;
      CustomTextView tvFaq = ViewBindings.findChildViewById(rootView, id);
      if (tvFaq == null) {
        break missingId;
      }

      id = R.id.tv_logout;
      CustomTextView tvLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvLogout == null) {
        break missingId;
      }

      id = R.id.tvMap;
      CustomTextView tvMap = ViewBindings.findChildViewById(rootView, id);
      if (tvMap == null) {
        break missingId;
      }

      id = R.id.tvNotification;
      CustomTextView tvNotification = ViewBindings.findChildViewById(rootView, id);
      if (tvNotification == null) {
        break missingId;
      }

      id = R.id.tvPort;
      CustomTextView tvPort = ViewBindings.findChildViewById(rootView, id);
      if (tvPort == null) {
        break missingId;
      }

      id = R.id.tvPrivacy;
      CustomTextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = R.id.tvSelectedApp;
      CustomTextView tvSelectedApp = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedApp == null) {
        break missingId;
      }

      id = R.id.tvShareApp;
      CustomTextView tvShareApp = ViewBindings.findChildViewById(rootView, id);
      if (tvShareApp == null) {
        break missingId;
      }

      id = R.id.tvStartup;
      CustomTextView tvStartup = ViewBindings.findChildViewById(rootView, id);
      if (tvStartup == null) {
        break missingId;
      }

      id = R.id.tv_support;
      CustomTextView tvSupport = ViewBindings.findChildViewById(rootView, id);
      if (tvSupport == null) {
        break missingId;
      }

      id = R.id.tv_username;
      AppCompatTextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      id = R.id.view_about_us;
      View viewAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (viewAboutUs == null) {
        break missingId;
      }

      id = R.id.viewAppSelection;
      View viewAppSelection = ViewBindings.findChildViewById(rootView, id);
      if (viewAppSelection == null) {
        break missingId;
      }

      id = R.id.viewChangeLanguage;
      View viewChangeLanguage = ViewBindings.findChildViewById(rootView, id);
      if (viewChangeLanguage == null) {
        break missingId;
      }

      id = R.id.view_change_password;
      View viewChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (viewChangePassword == null) {
        break missingId;
      }

      id = R.id.viewDeleteAccount;
      View viewDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (viewDeleteAccount == null) {
        break missingId;
      }

      id = R.id.viewDisconnect;
      View viewDisconnect = ViewBindings.findChildViewById(rootView, id);
      if (viewDisconnect == null) {
        break missingId;
      }

      id = R.id.view_faq;
      View viewFaq = ViewBindings.findChildViewById(rootView, id);
      if (viewFaq == null) {
        break missingId;
      }

      id = R.id.view_logout;
      View viewLogout = ViewBindings.findChildViewById(rootView, id);
      if (viewLogout == null) {
        break missingId;
      }

      id = R.id.viewMap;
      View viewMap = ViewBindings.findChildViewById(rootView, id);
      if (viewMap == null) {
        break missingId;
      }

      id = R.id.viewNotification;
      View viewNotification = ViewBindings.findChildViewById(rootView, id);
      if (viewNotification == null) {
        break missingId;
      }

      id = R.id.viewPort;
      View viewPort = ViewBindings.findChildViewById(rootView, id);
      if (viewPort == null) {
        break missingId;
      }

      id = R.id.viewPrivacy;
      View viewPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (viewPrivacy == null) {
        break missingId;
      }

      id = R.id.viewShareApp;
      View viewShareApp = ViewBindings.findChildViewById(rootView, id);
      if (viewShareApp == null) {
        break missingId;
      }

      id = R.id.viewStartup;
      View viewStartup = ViewBindings.findChildViewById(rootView, id);
      if (viewStartup == null) {
        break missingId;
      }

      // The last required lookup. Reaching the return below means every argument passed to the
      // constructor is non-null.
      id = R.id.view_support;
      View viewSupport = ViewBindings.findChildViewById(rootView, id);
      if (viewSupport == null) {
        break missingId;
      }

      // The root itself is cast only here, after all its children were found. A root of the wrong
      // type therefore throws ClassCastException instead of the missing-view error.
      return new FragmentProfileBinding((NestedScrollView) rootView, appCompatImageView13,
          appCompatImageView14, appCompatImageView15, appCompatImageView16, appCompatImageView17,
          appCompatImageView18, appCompatImageView9, constraintLayout6, constraintLayout8,
          constraintLayout9, groupChangePassword, groupFaq, groupPort, groupPrivacy, groupSupport,
          imgNextFaq, imgNextSupport, ivAppSelection, ivNextShareApp, ivStartup, layAppSelection,
          line1, line10, line2, line3, line4, line5, line6, line7, line8, line9, lineAppSelection,
          lineChangeLanguage, lineDeleteAccount, lineDisconnect, lineFaq, lineMap, linePrivacy,
          lineShareApp, panelDeleteAccount, panelDisconnect, swDarkMode, tvAboutUs, tvApplication,
          tvChangeLanguage, tvChangePassword, tvDeleteAccount, tvDisconnect, tvFaq, tvLogout, tvMap,
          tvNotification, tvPort, tvPrivacy, tvSelectedApp, tvShareApp, tvStartup, tvSupport,
          tvUsername, viewAboutUs, viewAppSelection, viewChangeLanguage, viewChangePassword,
          viewDeleteAccount, viewDisconnect, viewFaq, viewLogout, viewMap, viewNotification,
          viewPort, viewPrivacy, viewShareApp, viewStartup, viewSupport);
    }
    // Turns the stored id into its full resource name, in the form package:type/entry, for the
    // message. getResourceName throws Resources.NotFoundException if the id is unknown to those
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by that resource name, so a caller can read from it
    // which id was absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
