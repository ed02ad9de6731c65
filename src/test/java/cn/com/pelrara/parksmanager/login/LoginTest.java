package cn.com.pelrara.parksmanager.login;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import cn.com.pelrara.parksmanager.Harness;
import cn.com.pelrara.parksmanager.enterprise.EnterpriseMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    @Test
    public void groupUserLogsInToTheGroupHome() throws Exception {
        Intent next = Harness.login("group_admin", "group123");
        assertEquals(EnterpriseMainActivity.class.getName(), next.getComponent().getClassName());
        System.out.println(Harness.texts(Harness.open(next)));
    }
}
