package com.norretix.shyc.start;

import android.app.Activity;
import android.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.norretix.shyc.AppRun;
import com.norretix.shyc.MainActivity;
import com.norretix.shyc.R;
import com.norretix.shyc.ShopServerRule;
import com.norretix.shyc.mainpage.homepage.HomePageFragment;
import com.norretix.shyc.new_version.activity.GuideActivity;
import com.norretix.shyc.new_version.activity.SelectAddressActivity;
import com.norretix.shyc.new_version.fragment.HomePageFragmentNew;
import com.norretix.shyc.util.ShareUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The app's start: guide on a first run, then the site picker, then the old or the new tabs with the stand-in's data. */
@RunWith(RobolectricTestRunner.class)
public class StartFlowTest {

    @Before
    public void setUp() {
        // Runs before every test, so no test reads state left behind by another.
        ShopServerRule.reset();
    }

    @Test
    public void firstRunShowsGuideWhoseTermsAndSkipLeadToTheOldTabs() throws Exception {
        // With is_first unset, the launch opens GuideActivity, which shows the terms dialog under
        // the tag looked up next.
        Activity guide = AppRun.launch();
        assertTrue(guide instanceof GuideActivity);
        DialogFragment terms = (DialogFragment) guide.getFragmentManager().findFragmentByTag("HomeUserProtocolDialogFragment");
        // The agree button is found on the dialog's own window, not on the activity. Tapping it
        // stores is_first before the guide is left.
        terms.getDialog().findViewById(R.id.tv_agree).performClick();
        assertTrue(ShareUtil.getPreferBool("is_first"));

        // The skip button starts the next activity. AppRun.follow returns that activity so its
        // fragments can be checked.
        guide.findViewById(R.id.tv_jump).performClick();
        Activity main = AppRun.follow(guide);
        assertTrue(main instanceof MainActivity);
        assertTrue(((MainActivity) main).getFragment("首页") instanceof HomePageFragment);

        // The next start has no site yet: the site picker.
        assertTrue(AppRun.launch() instanceof SelectAddressActivity);
    }

    @Test
    public void pickingShanghaiOpensTheOldTabsWithTheStandInsHome() throws Exception {
        // Setting is_first skips the guide, so this launch opens the site picker, whose list holds
        // three sites.
        ShareUtil.setPreferBool("is_first");
        Activity picker = AppRun.launch();
        assertEquals(3, ((RecyclerView) picker.findViewById(R.id.recycler)).getAdapter().getItemCount());
        assertTrue(AppRun.visibleTexts(picker).containsAll(java.util.Arrays.asList("上海", "南京", "苏州")));

        // Confirming without tapping any site still stores shanghai, so Shanghai is the picker's
        // preselected choice.
        picker.findViewById(R.id.tv).performClick();
        MainActivity main = (MainActivity) AppRun.follow(picker);
        assertEquals("shanghai", ShareUtil.getPreferStr("type_address"));
        assertTrue(main.getFragment("首页") instanceof HomePageFragment);
        List<String> texts = AppRun.visibleTexts(main);
        // cities, channels and stores of the seed data
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("上海", "海鲜水产", "阳澄湖大闸蟹", "首页", "我的")));

        // A later start goes straight to the stored flow.
        assertTrue(((MainActivity) AppRun.launch()).getFragment("首页") instanceof HomePageFragment);
    }

    @Test
    public void pickingAnotherSiteOpensTheNewTabsWithTheStandInsHome() throws Exception {
        ShareUtil.setPreferBool("is_first");
        Activity picker = AppRun.launch();
        RecyclerView sites = picker.findViewById(R.id.recycler);
        // Measuring and laying out the list makes it create its rows. Without this,
        // findViewHolderForAdapterPosition would give null and there would be no row to tap.
        sites.measure(0, 0);
        sites.layout(0, 0, 1000, 1000);
        // Row 1 is the second site. Tapping it and then confirming stores nanjin and opens the new
        // flow's home, where Shanghai opens the old one.
        View nanjing = sites.findViewHolderForAdapterPosition(1).itemView;
        nanjing.performClick();
        picker.findViewById(R.id.tv).performClick();

        MainActivity main = (MainActivity) AppRun.follow(picker);
        assertEquals("nanjin", ShareUtil.getPreferStr("type_address"));
        assertTrue(main.getFragment("首页") instanceof HomePageFragmentNew);
        List<String> texts = AppRun.visibleTexts(main);
        // icons, blocks and their skus of the seed data
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("海鲜水产", "热卖推荐", "活基围虾 中号", "我的")));
    }
}
