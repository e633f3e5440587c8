/*
 * Exercises UserInfoDetailDao on the app's database after a fresh start: saving, listing, deleting
 * by user id, and what a schema upgrade leaves behind.
 */
package com.garribex.live.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.garribex.live.LiveApplication;
import com.garribex.live.ui.user.entity.UserInfoDetailEntity;

import com.garribex.live.testing.FreshApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/** Accounts that logged in on this device are stored in the app's database and listed for switching. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class UserInfoDetailDaoTest {

    @Before
    public void startTheApp() throws Exception {
        FreshApp.start();
    }

    /**
     * Builds an entity with only an id and a nickname, all the two tests read back.
     */
    private static UserInfoDetailEntity account(String id, String nickname) {
        UserInfoDetailEntity account = new UserInfoDetailEntity();
        account.setUserId(id);
        account.setNickname(nickname);
        return account;
    }

    @Test
    public void accountsAreStoredListedAndRemoved() {
        UserInfoDetailDao dao = new UserInfoDetailDao();
        dao.save(account("1", "Ann"));
        dao.save(account("2", "Bob"));
        // A second save with id "1" is expected to replace the first row, not add one: three saves
        // leave two rows, the later nickname winning.
        dao.save(account("1", "Ann B"));
        assertEquals(2, dao.findAll().size());
        assertEquals("Ann B", dao.findByUserId("1").getNickname());

        dao.deleteByUserId("1");
        // After the delete, a lookup of that id gives null and the list shrinks from 2 to 1.
        assertNull(dao.findByUserId("1"));
        assertEquals(1, dao.findAll().size());
    }

    @Test
    public void anUpgradeFromAnOlderSchemaRunsEveryLaterStep() {
        UserInfoDetailDao dao = new UserInfoDetailDao();
        dao.save(account("1", "Ann"));
        AppDatabaseHelper helper = AppDatabaseHelper.getInstance(LiveApplication.getInstance());
        // Upgrading from version 22 to 24 on the live database is expected to leave no accounts,
        // so the saved row must not survive the later steps.
        helper.onUpgrade(helper.getWritableDatabase(), helper.getConnectionSource(), 22, 24);
        assertEquals(0, dao.findAll().size());
    }
}
