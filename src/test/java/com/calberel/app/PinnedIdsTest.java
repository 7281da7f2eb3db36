package com.calberel.app;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The numeric resource ids that the code holds as constants must stay the numbers that R gives. */
public class PinnedIdsTest {

    @Test
    public void heldIdsMatchR() {
        assertEquals(app.core.ViewIds.zan_num, R.id.zan_num);
        assertEquals(app.core.StringIds.app_name, R.string.app_name);
        assertEquals(app.resource.ids.AnimRes.anim_marquee_in, R.anim.anim_marquee_in);
        // set in a static block, not by an initializer
        assertEquals(app.res.ids.StringResIds.nomore, R.string.nomore);
    }
}
