/*
 * Runs the login screen. On create it either sends an already signed-in user straight to a home
 * screen, or shows the form. For a launch whose intent data carries username and parkpass query
 * parameters, it checks the enterprise code, fetches that user's password from the server and logs
 * in with no typing. Otherwise login() hashes the typed password with MD5 and sends it, with the
 * stored enterprise code, to the server's login endpoint. On success both paths fill the shared
 * UserConfig user, broadcast a login-success action, start the push service and let
 * gotoHomeActivity pick the next screen. One ProgressDialog created in initView covers every
 * request, so initView must run before any request is sent.
 */
package cn.com.pelrara.parksmanager.login;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.pelrara.common.netutil.JsonParse;
import cn.com.pelrara.common.netutil.NetUtil;
import cn.com.pelrara.common.netutil.ResultInfo;
import cn.com.pelrara.common.util.ACache;
import cn.com.pelrara.common.util.DateUtils;
import cn.com.pelrara.common.util.KeyBoardUtils;
import cn.com.pelrara.common.util.LogUtil;
import cn.com.pelrara.common.util.MD5;
import cn.com.pelrara.common.util.RegularExpression;
import cn.com.pelrara.common.util.StringUtil;
import cn.com.pelrara.common.util.ToastUtil;
import cn.com.pelrara.parksmanager.BaseFragmentActivity;
import cn.com.pelrara.parksmanager.PelraraApplication;
import cn.com.pelrara.parksmanager.R;
import cn.com.pelrara.parksmanager.bo.User;
import cn.com.pelrara.parksmanager.bo.UserInfo;
import cn.com.pelrara.parksmanager.config.SysConfig;
import cn.com.pelrara.parksmanager.config.UserConfig;
import cn.com.pelrara.parksmanager.enterprise.EnterpriseMainActivity;
import cn.com.pelrara.parksmanager.msg.NotificationMsgUtils;
import cn.com.pelrara.parksmanager.park.ParkManagerActivity;
import cn.com.pelrara.parksmanager.roadsidepark.RoadSideParkManagerActivity;
import cn.com.pelrara.parksmanager.setting.SettingActivity;

import com.blankj.utilcode.util.StringUtils;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Field;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LoginActivity extends BaseFragmentActivity implements View.OnClickListener
{
   // 已保存密码在输入框中的占位显示
   private static final String           PASSWORD_SHOW = "      ";
   /**
    * These widget fields are filled by ButterKnife.bind in onCreate and set back to null by
    * ButterKnife.unbind in onDestroy. They are usable only between those two calls.
    */
   @Bind(R.id.etUserName)
   EditText                              etUserName;
   @Bind(R.id.etPassword)
   EditText                              etPassword;
   @Bind(R.id.iv_clear_username)
   ImageView                             ivClearUsername;
   @Bind(R.id.iv_clear_pwd)
   ImageView                             ivClearPwd;
   @Bind(R.id.btn_login)
   Button                                btnLogin;

   @Bind(R.id.tv_loin_notice)
   TextView                              tvLoinNotice;
   @Bind(R.id.ll_copyright)
   LinearLayout                          llCopyright;
   @Bind(R.id.cb_agree)
   CheckBox                              cbAgree;
   @Bind(R.id.tv_provicy)
   TextView                              tvProvicy;
   @Bind(R.id.iv_logo)
   ImageView                             ivLogo;
   @Bind(R.id.iv_setting)
   ImageView                             ivSetting;

   /**
    * The enterprise-code dialog and its builder. Once the builder is set, setParkPasswordDialog
    * returns at once, so that dialog is built at most once per activity.
    */
   private AlertDialog                   alertDialog;
   private AlertDialog.Builder           alert;

   /**
    * The enterprise code sent to the parkpass and login endpoints. login() loads it from
    * UserConfig, and the dialog's OK button sets it from what was typed.
    */
   private String                        tempParkPassword  = "";
   /**
    * The name and password of the request in flight. The response callbacks read these fields
    * rather than copies, so a second request started before the first answers overwrites what the
    * first callback stores.
    */
   private String                        tempUserName;
   private String                        tempPassword;

   /**
    * Stays null unless registerReceivers ran, which happens only on a launch without URI data.
    * unregisterReceivers relies on that null check.
    */
   private BroadcastReceiver             receiver          = null;
   /**
    * Shared progress dialog for every network call. Each callback hides it rather than dismissing
    * it, so it is reused for the next request.
    */
   private ProgressDialog                pd;

   // 上次按返回键的时间
   private static long                   backTime;

   /**
    * The early returns come before setContentView, so on those paths no views are bound and
    * initView never runs. gotoHomeActivity finishes this activity in those cases.
    */
   @Override
   public void onCreate(Bundle savedInstanceState)
   {
      super.onCreate(savedInstanceState);
      helper.unregisterCommonReceiver();
      helper.unregisterExitReceiver();
      // Non-null data means another app launched this screen with a URI carrying the account to
      // sign in.
      Uri uri = getIntent().getData();
      if (uri == null)
      {
         if (UserConfig.isLogin())
         {
            gotoHomeActivity();
            return;
         }
      } else
      {
         String username = uri.getQueryParameter("username");
         String parkpass = uri.getQueryParameter("parkpass");
         // If the URI names the user who is already logged in, the form is skipped. Any other name
         // clears the stored enterprise code and falls through to the form and the third-party
         // login below.
         if (UserConfig.isLogin()) // 账号登录的情况下
         {
            User mUser = UserConfig.getUser();
            if (mUser != null && username != null && username.equals(mUser.getUserName()))
            {// 同一个账号直接跳到主页面
               gotoHomeActivity();
               return;
            } else
            {// 不同账号,清空之前的企业信息
               UserConfig.clearParkPass(this);
            }
         }
      }

      // Android requires window features to be requested before setContentView, so this line must
      // stay above it.
      requestWindowFeature(Window.FEATURE_NO_TITLE);
      setContentView(R.layout.login);
      ButterKnife.bind(this);
      MobclickAgent.setCatchUncaughtExceptions(true);
      initView();
      // The query parameters are read again here because the earlier locals belong to the else
      // block above.
      if (uri != null)
      {
         String username = uri.getQueryParameter("username");
         String parkpass = uri.getQueryParameter("parkpass");
         // With both parameters present, a chain of three requests runs: checkParkPassThirdParty,
         // then thirdUserExist, then thirdPartylogin. Each one starts the next only on success.
         // The logout receiver is not registered on this path.
         if (!StringUtil.isNull(parkpass) && !StringUtil.isNull(username))
         {
            checkParkPassThirdParty(parkpass, username);
         } else
         {
            Toast.makeText(this, "提供账号信息不全", Toast.LENGTH_SHORT).show();
         }
      } else
      {
         // A plain launch registers the logout receiver and sends the finish action for any screen
         // listening for it. It also stops the push service and cancels notifications, so nothing
         // from a previous session stays active.
         registerReceivers();
         sendBroadcast(new Intent("cn.com.pelrara.parksmanager.finish"));
         PelraraApplication.stopPushService();
         NotificationMsgUtils.cancelProjNotification();
      }
   }

   @Override
   protected void onResume()
   {
      super.onResume();
      MobclickAgent.onPageStart(TAG);
      MobclickAgent.onResume(this);
   }

   @Override
   protected void onPause()
   {
      super.onPause();
      MobclickAgent.onPageEnd(TAG);
      MobclickAgent.onPause(this);
   }

   @Override
   protected void onStop()
   {

      super.onStop();
      // Each time the screen stops being visible, network work filed under this screen's TAG is
      // cancelled through NetUtil.
      NetUtil.cancel(TAG);
   }

   @Override
   protected void onDestroy()
   {
      // pd is null when onCreate returned early. Otherwise it is dismissed so no dialog window
      // stays attached to a destroyed activity.
      if (pd != null)
      {
         pd.dismiss();
      }
      unregisterReceivers();
      ButterKnife.unbind(this);
      super.onDestroy();
   }

   /**
    * Wires the listeners, pre-fills the saved credentials and creates pd. It must run after
    * ButterKnife.bind, because every field it touches is a bound view.
    */
   private void initView()
   {
      ivSetting.setOnClickListener(new View.OnClickListener()
      {
         @Override
         public void onClick(View v)
         {
            Intent intent = new Intent(LoginActivity.this, SettingServerActivity.class);
            startActivity(intent);
         }
      });
      // A long press on the logo opens the same server settings screen as the settings icon.
      // Returning false leaves the long press unconsumed.
      ivLogo.setOnLongClickListener(new View.OnLongClickListener()
      {
         @Override
         public boolean onLongClick(View v)
         {
            Intent intent = new Intent(LoginActivity.this, SettingServerActivity.class);
            startActivity(intent);
            return false;
         }
      });
      etUserName.addTextChangedListener(new TextWatcher()
      {

         @Override
         public void onTextChanged(CharSequence s, int start, int before, int count)
         {
         }

         @Override
         public void beforeTextChanged(CharSequence s, int start, int count, int after)
         {

         }

         @Override
         public void afterTextChanged(Editable s)
         {
            // Shows or hides the parent container of the clear icon rather than the icon itself.
            // GONE also frees its space when the field is empty.
            if (etUserName.getText().toString().length() > 0)
            {
               ((View) ivClearUsername.getParent()).setVisibility(View.VISIBLE);
            } else
            {
               ((View) ivClearUsername.getParent()).setVisibility(View.GONE);
            }
         }
      });

      etPassword.addTextChangedListener(new TextWatcher()
      {

         @Override
         public void onTextChanged(CharSequence s, int start, int before, int count)
         {
         }

         @Override
         public void beforeTextChanged(CharSequence s, int start, int count, int after)
         {

         }

         @Override
         public void afterTextChanged(Editable s)
         {
            if (etPassword.getText().toString().length() > 0)
            {
               ((View) ivClearPwd.getParent()).setVisibility(View.VISIBLE);
            } else
            {
               ((View) ivClearPwd.getParent()).setVisibility(View.GONE);
            }
         }
      });

      ivSetting.setVisibility(View.VISIBLE);
      ivClearUsername.setOnClickListener(this);
      ivClearPwd.setOnClickListener(this);
      btnLogin.setOnClickListener(this);
      tvProvicy.setOnClickListener(this);
      tvLoinNotice.setOnClickListener(this);

      // Pre-fills the username from the saved user's login name. A null name leaves the field as
      // the layout set it.
      if (UserConfig.getUser() != null)
      {
         tempUserName = UserConfig.getUser().getLoginName();
         if (tempUserName != null)
         {
            etUserName.setText(tempUserName);
         }
      }
      tempPassword = UserConfig.getUser().getPassword();
      // isThirdUser 1 means the saved user password is the typed text from an earlier login(). Its
      // MD5 with the name is compared against the hash in UserConfig, and only on a match is it
      // shown again. Value 2, set by thirdPartylogin, shows the PASSWORD_SHOW placeholder instead
      // of the stored value. Any other value leaves the password field untouched.
      if (UserConfig.getUser().getIsThirdUser() == 1)
      {
         // 如果保存在本地会话中的数据跟用户名密码匹配，则自动显示数据
         String sessionTemp = MD5.encrypt(tempUserName, tempPassword, SysConfig.getMD5Style());

         String sessionSave = UserConfig.getPassword();

         if (!StringUtil.isNull(tempPassword) && sessionTemp.equals(sessionSave))
         {
            etPassword.setText(tempPassword);
         } else
         {
            etPassword.setText("");
         }
      } else if (UserConfig.getUser().getIsThirdUser() == 2)
      {
         if (!StringUtil.isNull(tempPassword))
         {
            etPassword.setText(PASSWORD_SHOW);
         } else
         {
            etPassword.setText("");
         }
      }

      // pd is created here, last, so the requests started from onCreate and from the buttons
      // always find it.
      pd = new ProgressDialog(this);
   }

   /**
    * On the logout broadcast the receiver wipes this app's ACache and the SP_USER_INFO
    * preferences. commit() writes the cleared preferences synchronously before onReceive returns.
    */
   private void registerReceivers()
   {
      IntentFilter intFilter = new IntentFilter();
      intFilter.addAction("cn.com.pelrara.parksmanager.BROADCAST_LOGOUT");
      receiver = new BroadcastReceiver()
      {
         @Override
         public void onReceive(Context context, Intent intent)
         {
            if (intent.getAction().equals("cn.com.pelrara.parksmanager.BROADCAST_LOGOUT"))// 退出登录
            {
               ACache.get(LoginActivity.this).clear();
               SharedPreferences preferences = PelraraApplication.getInstance().getSharedPreferences("SP_USER_INFO", Context.MODE_PRIVATE);
               preferences.edit().clear().commit();
            }
         }
      };
      registerReceiver(receiver, intFilter);
   }

   private void unregisterReceivers()
   {
      if (receiver != null)
      {
         unregisterReceiver(receiver);
      }
   }

   /**
    * Signs the request with a yyyyMMddHHmmss timestamp, which is 14 digits. The token is the MD5
    * of that timestamp, the name and a fixed suffix, upper-cased, so the server can recompute it
    * from ts and username. On success the password the server returns is saved and used for
    * thirdPartylogin.
    */
   public void thirdUserExist(final String userName, int userGroupId)
   {
      String editTp = DateUtils.dateToFormatStr(new Date(), "yyyyMMddHHmmss");
      String token = MD5.encryptStr(editTp + userName + "TOKEN_SALT_PLACEHOLDER");
      Map<String, String> map = new HashMap<String, String>();
      map.put("username", userName);
      map.put("userGroupID", userGroupId + "");
      map.put("ts", editTp);
      map.put("token", token.toUpperCase());

      pd.setMessage("正在检查用户信息...");
      pd.show();
      NetUtil.requestGet(SysConfig.getServerURL() + "/app/login/userexist", map, new NetUtil.NetListener()
      {
         @Override
         public void onResponse(String result)
         {
            pd.hide();
            ResultInfo info = JsonParse.parseUserPwdInfo(result);
            if ((info != null) && info.isSuccess())
            {
               // The password is read from the parsed data map under the key "password" and cast
               // to String.
               String password = (String) info.getData().get("password");
               UserConfig.setPassword(password);
               UserConfig.save(LoginActivity.this);
               thirdPartylogin(userName, password);
            } else
            {
               ToastUtil.showToast(LoginActivity.this, "用户账号不存在");
               // 第三方用户不存在
            }
         }
      }, new NetUtil.NetListenerError()
      {
         @Override
         public void onErrorResponse(String errText)
         {
            pd.hide();
            ToastUtil.showToast(LoginActivity.this, "网络请求失败");
         }

         @Override
         public void onReLogin()
         {
         }
      });
   }

   /**
    * Unlike login(), the password is sent as given with no MD5 step. The enterprise code comes
    * from UserConfig, where checkParkPassThirdParty stored it. On success the user is marked
    * isThirdUser 2, which later makes initView show the placeholder.
    */
   public void thirdPartylogin(final String userName, final String password)
   {
      tempUserName = userName;
      tempPassword = password;
      Map<String, String> map = new HashMap<String, String>();
      map.put("loginName", tempUserName);
      map.put("password", tempPassword);
      map.put("parkpass", UserConfig.getParkPassword());

      pd.setMessage("登录中...");
      pd.show();
      NetUtil.requestGet(SysConfig.getServerURL() + "/app/login/login", map, new NetUtil.NetListener()
      {
         @Override
         public void onResponse(String result)
         {
            pd.hide();
            ResultInfo info = JsonParse.parseUserLoginInfo(result);
            if ((info != null) && info.isSuccess())
            {
               // The login flag and password are stored before loginUserInfo is checked. If that
               // object is absent, neither the user fields nor the screen change.
               UserConfig.setLogin(true);
               UserConfig.setPassword(tempPassword);
               UserInfo userInfo = (UserInfo) info.getData().get("loginUserInfo");
               if (userInfo != null)
               {
                  String userName = userInfo.getUserName();
                  int userID = userInfo.getUserID();
                  int userType = userInfo.getUserType();
                  int parkID = userInfo.getParkID();
                  int isRoadSide = userInfo.getIsRoadSide();
                  int userGroupID = userInfo.getUserGroupID();
                  String parkName = userInfo.getParkName();
                  List<String> rightList = userInfo.getRightList();
                  UserConfig.setUserID(userID);
                  UserConfig.setLogin(true);
                  User user = UserConfig.getUser();
                  user.setUserID(userID);
                  user.setUserName(userName);
                  user.setLoginName(tempUserName);
                  user.setPassword(password);
                  user.setIsThirdUser(2);
                  user.setUserType(userType);
                  user.setParkID(parkID);
                  user.setIsRoadSide(isRoadSide);
                  user.setUserGroupID(userGroupID);
                  user.setParkName(StringUtil.isNull(parkName) ? "" : parkName);

                  LogUtil.i(TAG, user.toString());
                  UserConfig.setUser(user);
                  // Rights are replaced only when the list has entries. A null or empty list keeps
                  // whatever UserConfig already held.
                  if ((rightList != null) && (rightList.size() > 0))
                  {
                     UserConfig.setSysData(rightList);
                  }
                  sendBroadcast(new Intent("cn.com.pelrara.parksmanager.BROADCAST_LOGIN_SUCCESS"));
                  PelraraApplication.startPushService();
                  gotoHomeActivity();
               }
            } else
            {
               if (info != null)
               {
                  ToastUtil.showToast(LoginActivity.this, info.getMessage());
               } else
               {
                  ToastUtil.showToast(LoginActivity.this, "登陆失败");
               }
            }
         }
      }, new NetUtil.NetListenerError()
      {
         // A network failure here only hides the progress dialog and shows no message, so the form
         // stays as it was.
         @Override
         public void onErrorResponse(String errText)
         {
            pd.hide();
         }

         @Override
         public void onReLogin()
         {
         }
      });
   }

   /**
    * The View argument is not read; onClick passes null. The checks run in order: enterprise code
    * set, name matching RegularExpression.isUserName, then password length. Example: if
    * getPasswordMinLength() returns 6, a 5-character password is rejected with a toast that prints
    * 6.
    */
   public void login(View view)
   {
      tempParkPassword = UserConfig.getParkPassword();
      if (StringUtils.isEmpty(tempParkPassword))
      {
         showToast("请先设置企业标识码");
         return;
      }
      tempUserName = etUserName.getText().toString();
      if (RegularExpression.isUserName(tempUserName) == false)
      {
         ToastUtil.showToast(this, "用户名只能由汉字、数字、字母、下划线组成，且不能为空");
         return;
      }

      final String password = etPassword.getText().toString();
      if (password.length() < SysConfig.getPasswordMinLength())
      {
         ToastUtil.showToast(this, String.format("密码长度小于%d,请重新输入！", SysConfig.getPasswordMinLength()));
         return;
      } else
      {
         // A field still holding PASSWORD_SHOW, six spaces, means the saved placeholder was left
         // in place, so the stored hash in UserConfig is sent again. Typing exactly six spaces
         // takes the same branch. Any other text is hashed with the username in the configured MD5
         // style.
         if (!password.equals(PASSWORD_SHOW))
         {
            tempPassword = MD5.encrypt(tempUserName, password, SysConfig.getMD5Style());
         } else
         {
            tempPassword = UserConfig.getPassword();
         }
      }
      KeyBoardUtils.closeKeybord(etPassword, this);
      Map<String, String> map = new HashMap<String, String>();
      map.put("loginName", tempUserName);
      map.put("password", tempPassword);
      map.put("parkpass", tempParkPassword);

      pd.setMessage("登录中...");
      pd.show();
      NetUtil.requestGet(SysConfig.getServerURL() + "/app/login/login", map, new NetUtil.NetListener()
      {
         @Override
         public void onResponse(String result)
         {
            pd.hide();
            ResultInfo info = JsonParse.parseUserLoginInfo(result);
            if ((info != null) && info.isSuccess())
            {
               UserConfig.setLogin(true);
               // UserConfig keeps the hash that was sent, while the user object below keeps the
               // raw field text. That pair is what initView's isThirdUser 1 check compares.
               // login() leaves isThirdUser unchanged.
               UserConfig.setPassword(tempPassword);
               UserInfo userInfo = (UserInfo) info.getData().get("loginUserInfo");
               if (userInfo != null)
               {
                  String userName = userInfo.getUserName();
                  int userID = userInfo.getUserID();
                  int userType = userInfo.getUserType();
                  int parkID = userInfo.getParkID();
                  int isRoadSide = userInfo.getIsRoadSide();
                  int userGroupID = userInfo.getUserGroupID();
                  String parkName = userInfo.getParkName();

                  List<String> rightList = userInfo.getRightList();
                  UserConfig.setUserID(userID);
                  UserConfig.setLogin(true);
                  User user = UserConfig.getUser();
                  user.setUserID(userID);
                  user.setUserName(userName);
                  user.setLoginName(tempUserName);
                  // This is the raw field text, so after a placeholder login the six spaces are
                  // what gets stored.
                  user.setPassword(password);
                  user.setUserType(userType);
                  user.setParkID(parkID);
                  user.setIsRoadSide(isRoadSide);
                  user.setUserGroupID(userGroupID);
                  user.setParkName(StringUtil.isNull(parkName) ? "" : parkName);

                  LogUtil.i(TAG, user.toString());
                  UserConfig.setUser(user);
                  if ((rightList != null) && (rightList.size() > 0))
                  {
                     UserConfig.setSysData(rightList);
                  }
                  sendBroadcast(new Intent("cn.com.pelrara.parksmanager.BROADCAST_LOGIN_SUCCESS"));
                  PelraraApplication.startPushService();
                  gotoHomeActivity();
               }
            } else
            {
               if (info != null)
               {
                  ToastUtil.showToast(LoginActivity.this, info.getMessage());
               } else
               {
                  ToastUtil.showToast(LoginActivity.this, "登陆失败");
               }
            }
         }
      }, new NetUtil.NetListenerError()
      {
         // As in thirdPartylogin, a request failure only hides the dialog.
         @Override
         public void onErrorResponse(String errText)
         {
            pd.hide();
         }

         @Override
         public void onReLogin()
         {
         }
      });
   }

   /**
    * userType 1 opens EnterpriseMainActivity. Any other type opens ParkManagerActivity when
    * isRoadSide is 0 and RoadSideParkManagerActivity otherwise, both with fromPage 0. Each of
    * these paths finishes this activity. A null user does nothing, and the login screen stays.
    */
   private void gotoHomeActivity()
   {
      User mUser = UserConfig.getUser();
      if (mUser != null)
      {
         if (mUser.getUserType() == 1)
         {
            startActivity(new Intent(this, EnterpriseMainActivity.class));
            finish();
         } else
         {
            if (mUser.getIsRoadSide() == 0)// 停车场
            {
               Intent projIntent = new Intent(this, ParkManagerActivity.class);
               Bundle projBundle = new Bundle();
               projBundle.putInt("fromPage", 0);
               projIntent.putExtras(projBundle);
               startActivity(projIntent);

            } else
            // 路边停车
            {
               Intent intent = new Intent(this, RoadSideParkManagerActivity.class);
               Bundle bundle = new Bundle();
               bundle.putInt("fromPage", 0);
               intent.putExtras(bundle);
               startActivity(intent);

            }

            finish();
         }
      }

   }

   /**
    * Opens SettingActivity; the View argument is ignored.
    */
   public void onSetting(View view)
   {
      Intent settingIntent = new Intent(this, SettingActivity.class);
      startActivity(settingIntent);
   }

   /**
    * Picks the server from the code's prefix and switches the server URL before the request, so
    * this request and the later user-exist and login calls all go to that server. Example:
    * "0000ABC" gives type 1 and code "ABC", and "6666ABC" gives type 2. Any other code keeps type
    * 0 and is sent whole.
    */
   private void checkParkPassThirdParty(String parkPass, final String username)
   {
      if (StringUtil.isNull(parkPass))
      {
         ToastUtil.showToast(LoginActivity.this, "请输入企业标识码");
         return;
      }
      String parkPassTemp = parkPass;
      int serverType = 0;
      // 根据企业标识码前缀选择服务器类型
      if (parkPass.startsWith("0000"))
      {
         serverType = 1;
         parkPassTemp = parkPass.substring(4);
      } else if (parkPass.startsWith("6666"))
      {
         serverType = 2;
         parkPassTemp = parkPass.substring(4);
      }
      final String fpass = parkPassTemp;
      UserConfig.setServerType(this, serverType);
      SysConfig.setServerURLByType(serverType);
      Map<String, String> map = new HashMap<String, String>();
      map.put("parkpass", fpass);
      pd.setMessage("正在验证企业标识码...");
      pd.show();
      NetUtil.requestGet(SysConfig.getServerURL() + "/app/login/parkpass", map, new NetUtil.NetListener()
      {
         @Override
         public void onResponse(String result)
         {
            pd.hide();
            ResultInfo info = JsonParse.parseParkPassInfo(result);
            if (info != null && info.isSuccess())
            {
               // The group id from the response is stored on the shared user, and the stripped
               // code becomes the saved enterprise code. An open code dialog is then closed before
               // thirdUserExist runs.
               int ugid = (Integer) info.getData().get("userGroupID");
               User mUser = UserConfig.getUser();
               mUser.setUserGroupID(ugid);
               UserConfig.setUser(mUser);
               UserConfig.setParkPassword(fpass);
               if (alertDialog != null)
               {
                  setAlertDialogStatus(alertDialog, true);
                  alertDialog.cancel();
               }
               thirdUserExist(username, ugid);
            } else
            {
               ToastUtil.showToast(LoginActivity.this, "企业标识码不正确！");
            }
         }
      }, new NetUtil.NetListenerError()
      {
         @Override
         public void onErrorResponse(String errText)
         {
            pd.hide();
            ToastUtil.showToast(LoginActivity.this, "网络请求失败");
         }

         @Override
         public void onReLogin()
         {
         }
      });
   }

   /**
    * pass is checked for emptiness, but the request sends tempParkPassword. The dialog's OK
    * handler sets that field to pass just before calling, which keeps the two equal on that path.
    */
   private void checkParkPass(String pass)
   {
      if (StringUtil.isNull(pass))
      {
         ToastUtil.showToast(LoginActivity.this, "请输入企业标识码");
         return;
      }
      Map<String, String> map = new HashMap<String, String>();
      map.put("parkpass", tempParkPassword);
      pd.setMessage("正在验证企业标识码...");
      pd.show();
      NetUtil.requestGet(SysConfig.getServerURL() + "/app/login/parkpass", map, new NetUtil.NetListener()
      {
         @Override
         public void onResponse(String result)
         {
            pd.hide();
            ResultInfo info = JsonParse.parseParkPassInfo(result);
            if ((info != null) && info.isSuccess())
            {
               int ugid = (Integer) info.getData().get("userGroupID");
               User mUser = UserConfig.getUser();
               mUser.setUserGroupID(ugid);
               UserConfig.setUser(mUser);
               UserConfig.setParkPassword(tempParkPassword);
               UserConfig.save(LoginActivity.this);
               // The toast also appears when no dialog exists or when the second save reports
               // failure, even though the code was accepted.
               if ((alertDialog != null) && UserConfig.save(LoginActivity.this))
               {
                  setAlertDialogStatus(alertDialog, true);
                  alertDialog.cancel();
               } else
               {
                  ToastUtil.showToast(LoginActivity.this, "企业标识码设置失败！");
               }
            } else
            {
               ToastUtil.showToast(LoginActivity.this, "企业标识码不正确,请重新输入！");
            }
         }
      }, new NetUtil.NetListenerError()
      {
         @Override
         public void onErrorResponse(String errText)
         {
            pd.hide();
            ToastUtil.showToast(LoginActivity.this, "网络请求失败");
         }

         @Override
         public void onReLogin()
         {
         }
      });
   }

   // 隐藏软键盘
   private void hideKeyBoard(EditText editText)
   {
      ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(editText.getWindowToken(), 0);
   }

   // 利用反射设置dialog的显示状态，以控制dismiss时是否真正关闭
   private void setAlertDialogStatus(DialogInterface dialog, boolean shown)
   {
      // Writes the field named mShowing on the direct superclass of the dialog's runtime class and
      // then calls dismiss. With false, the dialog counts as not showing, so dismiss leaves it on
      // screen while the code is checked. With true, dismiss really closes it. Any reflection
      // failure is only printed and ignored.
      try
      {
         Field field = dialog.getClass().getSuperclass().getDeclaredField("mShowing");
         field.setAccessible(true);
         field.set(dialog, shown);
         dialog.dismiss();
      } catch (Exception e)
      {
         e.printStackTrace();
      }
   }

   /**
    * The dialog is built on the first call only, shows the saved code and cannot be cancelled by
    * touch. OK sets its status to not showing first, so it stays open until checkParkPass accepts
    * the code.
    */
   private void setParkPasswordDialog(Context context)
   {
      if (alert != null)
         return;

      alert = new AlertDialog.Builder(context);
      View dialogView = getLayoutInflater().inflate(R.layout.parkpass_dialog, null);
      TextView tvOK = (TextView) dialogView.findViewById(R.id.tv_ok);
      final EditText parkPassword = (EditText) dialogView.findViewById(R.id.et_park_pass);
      parkPassword.setText(UserConfig.getParkPassword());
      alert.setView(dialogView);
      alert.setCancelable(false);
      tvOK.setOnClickListener(new View.OnClickListener()
      {
         @Override
         public void onClick(View v)
         {
            setAlertDialogStatus(alertDialog, false);
            hideKeyBoard(parkPassword);
            String pass = parkPassword.getText().toString().trim();
            tempParkPassword = pass;
            checkParkPass(pass);
         }
      });
      alertDialog = alert.show();
      // Back inside the dialog hides it and passes the key to the activity's double-press exit
      // logic. Returning false leaves the dialog's own handling of the key in place.
      alertDialog.setOnKeyListener(new DialogInterface.OnKeyListener()
      {
         @Override
         public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event)
         {
            if (keyCode == KeyEvent.KEYCODE_BACK)
            {
               if (alertDialog.isShowing())
               {
                  alertDialog.hide();
               }
               onKeyDown(keyCode, event);
            }
            return false;
         }
      });
   }

   /**
    * backTime is static, so the press time is shared by every instance of this screen. Example: a
    * press at 10000 ms shows the toast and records it. A press at 11500 ms is within 2000, so the
    * screen finishes. A press at 12500 ms would instead be 2500 later and show the toast again.
    * Any other key goes to the default handling.
    */
   @Override
   public boolean onKeyDown(int keyCode, KeyEvent event)
   {
      switch (keyCode)
      {
         case KeyEvent.KEYCODE_BACK:
            if (System.currentTimeMillis() - backTime > 2000)
            {
               backTime = System.currentTimeMillis();
               Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_LONG).show();
               return true;
            } else
            {
               finish();
               return true;
            }
      }
      return super.onKeyDown(keyCode, event);
   }

   /**
    * Login starts only with the agreement box checked. Clearing the username also empties the
    * password field. The two text links open LoginNoticeActivity with a title and a bundled asset
    * page.
    */
   @Override
   public void onClick(View view)
   {
      switch (view.getId())
      {
         case R.id.btn_login:
            if (!cbAgree.isChecked())
            {
               showToast("抱歉, 不同意用户服务协议和隐私协议，应用将不能运行");
               break;
            }
            login(null);
            break;
         case R.id.iv_clear_pwd:
            etPassword.setText("");
            break;
         case R.id.iv_clear_username:
            etUserName.setText("");
            etPassword.setText("");
            break;
         case R.id.tv_loin_notice:
            Intent intent = new Intent(this, LoginNoticeActivity.class);
            intent.putExtra("contentTittle", "用户服务协议");
            intent.putExtra("contentUrl", "file:///android_asset/tongtongguanjiatext.htm");

            startActivity(intent);
            break;
         case R.id.tv_provicy:
            Intent intent2 = new Intent(this, LoginNoticeActivity.class);
            intent2.putExtra("contentTittle", "隐私协议");
            intent2.putExtra("contentUrl", "file:///android_asset/terms_of_service.htm");

            startActivity(intent2);
            break;

      }
   }

}
