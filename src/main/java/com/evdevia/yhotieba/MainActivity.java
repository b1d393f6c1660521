package com.evdevia.yhotieba;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Process;
import android.os.SystemClock;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.evdevia.library.BottomBarItem;
import com.evdevia.library.BottomBarLayout;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MainActivity extends AppCompatActivity {
    private static final String TAG = "";

    private FrameLayout mFlContent;
    private BottomBarLayout mBottomBarLayout;
    private List<TabFragment> mFragmentList = new ArrayList<>();
    private int[] mTitleIds;
    private int[] mNormalIconIds;
    private int[] mSelectedIconIds;

    private Timer mTimer = null;
    private TimerTask mTimerTask = null;
    private Handler mHandler = null;
    private int val=0;
    private int valheight=0;
    private int navigationHeight=0;
    private int statusheight=0;
    public int ik=1,it=1,num2=0;
    private static final int RESULT_SUCCESS = 0;
    private static final int INFILE_CODE = 1;
    public String chooseFilePath;
    public int dlnum,dlnum2;
    public String srtxt;
    public String strtxt;
    public List<String> ListElementsArrayList1;
    public List<String> ListElementsArrayList2;
    public EditText GetValue;
    public EditText GetValue2;
    public EditText editText3;
    public EditText editText4;
    public EditText editText5;
    public Button addButton;
    public Button delButton;
    public Button delallButton;
    public Button addButton2;
    public Button delButton2;
    public Button delallButton2;
    public Button ymButton;
    public Button fbButton;
    public Button szButton;
    public Button jnButton;
    public Button tzButton;
    public Button gyButton;
    public Button buttonmini;
    public Button dlButton;
    public Button nrButton;
    public Button dzButton;
    public Button bhButton;
    public Button drButton;
    public Button drButton2;
    public Button cjButton;
    public LinearLayout linearLayout1;
    public LinearLayout linearLayout3;
    public LinearLayout linearLayout4;
    public LinearLayout linearLayout5;
    public String strurl,strurl2,strurl3;
    String[] ListElements1 = new String[]{"目标地址列表："};
    String[] ListElements2 = new String[]{"帖子内容列表："};
    private TextView textView;
    public ListView listview1;
    public ListView listview2;
    public String favorhtml;
    public int Num;
    public int tw;
    public int tt;
    public int tm;
    public int x,y;
    RadioButton sxdz,gddz,sjdz,sxnr,gdnr,sjnr,dldt,yldt,sjdt;
    private Context mContext;
    public ArrayAdapter<String> adapter1,adapter2;
    @SuppressLint("SimpleDateFormat")
    final SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
    final long ONE_DAY = 24 * 60 * 60 * 1000L;
    public static String test,test1;
    public long days,days1,ddd1;
    private String ver2;
    private ProgressBar progressBar;
    private WebView webView2;
    private ImageView imageView;
    WebView webView;
    Handler handler;
    Runnable runnable;

    public static final int FLAG_TRANSLUCENT_STATUS = 0x04000000;
    public static final int FLAG_NOTCH_SUPPORT = 0x00010000;

    public MainActivity() {
        mNormalIconIds = new int[]{R.mipmap.tab_home_normal,
                R.mipmap.tab_category_normal, R.mipmap.tab_micro_normal,
                R.mipmap.tab_me_normal,R.mipmap.tab_stop_normal};
        mSelectedIconIds = new int[]{R.mipmap.tab_home_selected,
                R.mipmap.tab_category_selected, R.mipmap.tab_micro_selected,
                R.mipmap.tab_me_selected,R.mipmap.tab_stop_selected};
        mTitleIds = new int[]{R.string.tab_home, R.string.tab_category, R.string.tab_me,R.string.tab_video,R.string.tab_micro};
        handler = new Handler();
        runnable = new Runnable() {
            public void run() {
                imageView.setVisibility(View.VISIBLE);
                hiddenStatusAndNavigation();
            }
        };
    }

    private static final int SYSTEM_UI_FLAG_HIDE_NAVIGATION = 2;

    public Boolean checkPermission() {
        boolean hasPermission = true;
        // 检查当前是否已经被授权
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            hasPermission = checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
            hasPermission = hasPermission && checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
            Log.i("读写权限获取", " ： " + hasPermission);
            if (!hasPermission) {
                requestPermissions(
                        new String[]{
                                Manifest.permission.ACCESS_COARSE_LOCATION,
                                Manifest.permission.ACCESS_FINE_LOCATION,
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        102);
            }
        }
        //返回权限获取的结果
        return hasPermission;
    }

    //保存历史记录到文件
    public void saveRecordInFile1(String record){
        File fileDir= new File(mContext.getFilesDir().getAbsolutePath() + "/tiezhidz.txt"); //data目录
        try {
            if(!fileDir.exists()){
                //建立目录
                File d=new File(fileDir.getParent());
                d.mkdirs();
                //建立文件
                fileDir.createNewFile();
            }
        } catch (Exception e) {
            System.out.println("记录保存失败");
            return;
        }
        FileWriter fw = null;
        try {
            fw = new FileWriter(fileDir, true);
            fw.write(record + "\n");//注意\n不可少，否则所有记录会写在一行不方便读取
        } catch (IOException e1) {
            e1.printStackTrace();
        } finally {
            try {
                if(fw==null){
                    return;
                }
                fw.close();
            } catch (IOException e1) {
                e1.printStackTrace();
            }
        }
    }
    private String readTextFromSDcard(InputStream is) throws Exception{
        InputStreamReader reader = new InputStreamReader(is);
        BufferedReader bufferedReader = new BufferedReader(reader);
        StringBuffer buffer = new StringBuffer("");
        String str;
        while((str = bufferedReader.readLine()) != null ){
            buffer.append(str);
            buffer.append("\n");
        }
        return buffer.toString();
    }
    //保存历史记录到文件
    public void saveRecordInFile2(String record){
        File fileDir= new File(mContext.getFilesDir().getAbsolutePath() + "/tiezhinr.txt"); //data目录
        try {
            if(!fileDir.exists()){
                //建立目录
                File d=new File(fileDir.getParent());
                d.mkdirs();
                //建立文件
                fileDir.createNewFile();
            }
        } catch (Exception e) {
            System.out.println("记录保存失败");
            return;
        }
        FileWriter fw = null;
        try {
            fw = new FileWriter(fileDir, true);
            fw.write(record + "\n");//注意\n不可少，否则所有记录会写在一行不方便读取
        } catch (IOException e1) {
            e1.printStackTrace();
        } finally {
            try {
                if(fw==null){
                    return;
                }
                fw.close();
            } catch (IOException e1) {
                e1.printStackTrace();
            }
        }
    }

    public static String getSubUtilSimple(String soap,String rgex){
        Pattern pattern = Pattern.compile(rgex);// 匹配的模式
        Matcher m = pattern.matcher(soap);
        while(m.find()){
            return m.group(1);
        }
        return "";
    }

    // 创建快捷方式
    public void createShortCut() {
        Intent shortcutIntent = new Intent();
        ComponentName comp = new ComponentName(getPackageName(),
                "com.evdevia.yhotieba.MainActivity");
        shortcutIntent.setComponent(comp);
        shortcutIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);// 关键代码
        Intent intent = new Intent();
        // 设置大图标
        intent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE,
                Intent.ShortcutIconResource.fromContext(
                        MainActivity.this,
                        R.mipmap.ic_launcher));
        // 设置快捷方式名称
        intent.putExtra(Intent.EXTRA_SHORTCUT_NAME, "爱贴吧");
        intent.setAction("com.android.launcher.action.INSTALL_SHORTCUT");
        intent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, shortcutIntent);
        intent.putExtra("duplicate", false);
        // 发送广播。OK
        sendBroadcast(intent);
    }

    //方法1：检测网络是否可用
    public void isNetworkConnected(Context context) {
        if (context != null) {
            ConnectivityManager mConnectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
            if (mNetworkInfo != null) {
                mNetworkInfo.isAvailable();
            }else {
                AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this); // 创建对话框警告窗口
                builder.setIcon(R.drawable.yyhoo);
                builder.setTitle(" 温馨提示：");
                builder.setMessage(" 无网络信号，请检查网络连接状况！");
                builder.show();
                final Handler handler = new Handler();
                Runnable runnable = new Runnable() {
                    public void run() {
                        Process.killProcess(Process.myPid());    //结束当前进程
                        System.exit(0);   //常规java、c#的标准退出法，返回值为0代表正常退出
                        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
                        manager.killBackgroundProcesses(getPackageName());
                    }
                };
                handler.postDelayed(runnable,5000);//5秒后执行
            }
        }
    }

    private void getVersionName() throws Exception {
        PackageManager packageManager = getPackageManager();
        // getPackageName()是当前应用的包名
        PackageInfo packInfo = packageManager.getPackageInfo(getPackageName(),0);
        ver2 = packInfo.versionName;
    }
    private void startHttpURLConnection() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection connection = null;
                BufferedReader reader = null;
                try {
                    URL url = new URL("http://www.vendor.example/mytv.txt");
                    connection = (HttpURLConnection) url.openConnection();
                    connection.setRequestMethod("GET");
                    //设置连接超时
                    connection.setConnectTimeout(5000);
                    connection.setReadTimeout(5000);
                    InputStream in = connection.getInputStream();
                    reader = new BufferedReader(new InputStreamReader(in));
                    StringBuilder response = new StringBuilder();
                    String line;
                    while ((line = reader.readLine()) != null) {
                        response.append(line);
                    }
                    dealWithResult(response.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (reader != null) {
                        try {
                            reader.close();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
            }
        }).start();
    }
    private void dealWithResult(final String res) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.e("res", "dealWithResult: " + res);
                test=res;
                if(test.contains(test1)){
                    System.out.println("注册");
                }else if(days<3){
                    System.out.println("试用");
                }else{
                    AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this); // 创建对话框警告窗口
                    builder.setCancelable(false);
                    builder.setIcon(R.drawable.yyhoo);
                    builder.setTitle("提示：软件注册");
                    builder.setMessage("是否注册以解除软件试用限制？\n"+"联系邮箱地址：info@vendor.example "+"\n客服QQ：10000000 \n软件ID号："+test1);
                    builder.setPositiveButton("注册", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent();
                            intent.setAction("android.intent.action.VIEW");
                            Uri content_url = Uri.parse("http://www.vendor.example/price.html?name=tbcjyx&mac="+test1);
                            intent.setData(content_url);
                            startActivity(intent);
                            //结束当前进程
                            Process.killProcess(Process.myPid());
                            //常规java、c#的标准退出法，返回值为0代表正常退出
                            System.exit(0);
                            ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
                            manager.killBackgroundProcesses(getPackageName());
                        }
                    });
                    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            //结束当前进程
                            Process.killProcess(Process.myPid());
                            //常规java、c#的标准退出法，返回值为0代表正常退出
                            System.exit(0);
                            ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
                            manager.killBackgroundProcesses(getPackageName());
                        }
                    });
                    builder.show();
                }
                if(test.contains(test1)) {
                    String txt1 = test1 + "/yhotieba/(.*?)/date/";
                    String srter1 = getSubUtilSimple(test,txt1);
                    txt1 = test1 + "/yhotieba/(.*?)//";
                    String srter2=getSubUtilSimple(test,txt1);
                    String txt2 = "/date/(.*?)d";
                    String srter3=getSubUtilSimple(srter2,txt2);
                    ddd1=Long.parseLong(srter3);
                    Date date1 = null;
                    try {
                        date1 = formatter.parse(srter1);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    Date date2 = new Date();
                    long diff = date2.getTime() - date1.getTime();
                    days1 = diff / ONE_DAY;
                    if(days1>ddd1){
                        AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this); // 创建对话框警告窗口
                        builder.setCancelable(false);
                        builder.setIcon(R.drawable.yyhoo);
                        builder.setTitle("提示：有效期已过");
                        builder.setMessage("是否充值以延长软件使用期限？\n"+"联系邮箱地址：info@vendor.example "+"\n客服QQ：10000000 \n软件ID号："+test1);
                        builder.setPositiveButton("充值", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Intent intent = new Intent();
                                intent.setAction("android.intent.action.VIEW");
                                Uri content_url = Uri.parse("http://www.vendor.example/price.html?name=tbcjyx&mac="+test1);
                                intent.setData(content_url);
                                startActivity(intent);
                                //结束当前进程
                                Process.killProcess(Process.myPid());
                                //常规java、c#的标准退出法，返回值为0代表正常退出
                                System.exit(0);
                                ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
                                manager.killBackgroundProcesses(getPackageName());
                            }
                        });
                        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                //结束当前进程
                                Process.killProcess(Process.myPid());
                                //常规java、c#的标准退出法，返回值为0代表正常退出
                                System.exit(0);
                                ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
                                manager.killBackgroundProcesses(getPackageName());
                            }
                        });
                        builder.show();
                    }
                }
                String txt3="Yhotiebaversion=(.*?)/";
                String ver3 = getSubUtilSimple(test,txt3);
                Double latestVersion = Double.valueOf(ver3.isEmpty() ? ver2 : ver3);
                int compare_result = latestVersion.compareTo(Double.valueOf(ver2));
                if (compare_result>0) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this); // 创建对话框警告窗口
                    builder.setCancelable(false);
                    builder.setIcon(R.drawable.yyhoo);
                    builder.setTitle("提示：检测到新版本");
                    builder.setMessage("现在是否需要下载更新？");
                    builder.setPositiveButton("下载", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            downLoadApk();
                        }
                    });
                    builder.setNegativeButton("暂不", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });
                    builder.show();
                }
            }
        });
    }
    private void downLoadApk() {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse("https://download.vendor.example/yhotieba.apk"));
        request.setVisibleInDownloadsUi(true);//设置允许在界面中显示下载
        request.setTitle("yhotieba_update.apk");//设置显示的标题
        request.setDescription("外虎爱贴吧系统更新程序");//设置显示的标语
        request.setAllowedOverRoaming(false);//设置是否允许漫游状态下载
        request.setVisibleInDownloadsUi(true);
        request.setDestinationInExternalFilesDir(this, Environment.DIRECTORY_DOWNLOADS, "yhotieba_update.apk");
        // 设置保存目录
        //通过DownloadManager的enqueue（）方法加到队列中
        DownloadManager downloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
        // 获取系统下载服务
        downloadManager.enqueue(request);
        // 添加下载请求（携带下载信息）
    }
    public static void method1(String file, String conent) {
        BufferedWriter out = null;
        try {
            out = new BufferedWriter(new OutputStreamWriter(
                    new FileOutputStream(file, true)));
            out.write(conent);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
    }
    private void simulateClick(View view, float x, float y){
        long downTime = SystemClock.uptimeMillis();
        MotionEvent motionEvent = MotionEvent.obtain(downTime, downTime, MotionEvent.ACTION_DOWN, x, y, 0);
        downTime += 1000;
        MotionEvent motionEvent2 = MotionEvent.obtain(downTime, downTime, MotionEvent.ACTION_UP, x, y, 0);
        view.onTouchEvent(motionEvent);
        view.onTouchEvent(motionEvent2);
        motionEvent.recycle();
        motionEvent2.recycle();
    }
    public  void setMouseClick(int x, int y){
        long timeNow = System.currentTimeMillis();
        MotionEvent event = MotionEvent.obtain(timeNow, timeNow + 100,
                MotionEvent.ACTION_DOWN, x, y, 0);
        dispatchTouchEvent(event);

        MotionEvent event2 = MotionEvent.obtain(System.currentTimeMillis(),
                System.currentTimeMillis() + 100, MotionEvent.ACTION_UP, x, y,
                0);
        dispatchTouchEvent(event2);

        event.recycle();
        event2.recycle();
    }
    //隐藏虚拟按键
    protected void hideBottomUIMenu() {

        //隐藏虚拟按键，并且全屏
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB && Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) { // lower api
            View v = this.getWindow().getDecorView();
            v.setSystemUiVisibility(View.GONE);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //for new api versions.
            View decorView = getWindow().getDecorView();
            int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            decorView.setSystemUiVisibility(uiOptions);
        }
    }
    //显示状态栏导航键
    protected void visibilityStatusAndNavigation() {
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        mBottomBarLayout.setVisibility(View.VISIBLE);
        // 6.0以上设置白色状态栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = getWindow();
            //绘制系统栏背景
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            //设置状态栏颜色
            window.setStatusBarColor(getResources().getColor(android.R.color.white));
            //状态栏使用深色图标
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }
    //隐藏状态栏导航键
    protected void hiddenStatusAndNavigation() {
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        mBottomBarLayout.setVisibility(View.INVISIBLE);
    }

    //全屏显示，隐藏状态栏和导航栏
    private void fullScreen(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //5.x开始把状态栏颜色设置透明
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = activity.getWindow();
                View decorView = window.getDecorView();
                int option =  View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
                decorView.setSystemUiVisibility(option);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.TRANSPARENT);
            } else {
                Window window = activity.getWindow();
                WindowManager.LayoutParams attributes = window.getAttributes();
                attributes.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
                window.setAttributes(attributes);
            }
        }
    }
    //设置webView属性;添加JS监听:webView.addJavascriptInterface(new InJavaScriptLocalObj(), "java_obj");
    @SuppressLint({"SetJavaScriptEnabled", "ClickableViewAccessibility"})
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    private void setWebView() {
        //设置浏览器标识
        webView.getSettings().setUserAgentString("Mozilla/5.0 (X11; Linux x86_64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/81.0.4044.117 Safari/537.36");
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        //设置WeView中是否可以使用JavaScript进行交互
        webView.getSettings().setJavaScriptEnabled(true);
        //添加JS监听
        webView.addJavascriptInterface(new InJavaScriptLocalObj(), "java_obj");
        //去除滚动条;
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
        //设置页面获得焦点
        webView.requestFocus();//设置页面获得焦点
        webView.requestFocus(View.FOCUS_DOWN);
        webView.requestFocusFromTouch();
        //设置浏览器的相应缓存方式
        WebSettings web_settings = webView.getSettings();
        web_settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        //设置此属性，可任意比例缩放
        web_settings.setUseWideViewPort(true);
        web_settings.setLoadWithOverviewMode(true);
        web_settings.setBuiltInZoomControls(true);
        web_settings.setSupportZoom(true); //支持缩放
        web_settings.setDisplayZoomControls(false);//不显示缩放按钮
        web_settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // 启用应用缓存
        web_settings.setAppCacheEnabled(true);
        //启用DOM存储
        web_settings.setDomStorageEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            web_settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        } else {
            web_settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        //通过反射开启WebView调试
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
            try{
                Class<?> clazz=Class.forName("android.webkit.WebView");
                Method method=clazz.getMethod("setWebContentsDebuggingEnabled",boolean.class);
                if (method!=null){
                    method.setAccessible(true);
                    method.invoke(null, true);
                }
            }catch(Exception e){
            }
        }
    }
    @SuppressLint("SetTextI18n")
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SharedPreferences setting = getSharedPreferences("first", Context.MODE_PRIVATE);
        if(setting.getBoolean("isfrist", true)){
            createShortCut();
        }
        SharedPreferences.Editor edit = setting.edit();
        edit.putBoolean("isfrist", false);
        edit.apply();

        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = getWindow();
            //绘制系统栏背景
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            //设置状态栏颜色
            window.setStatusBarColor(getResources().getColor(android.R.color.white));
            //状态栏使用深色图标
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        // 设置app中异形屏的显示方式：允许窗口延伸到短边
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            layoutParams.layoutInDisplayCutoutMode =WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }
        getWindow().setAttributes(layoutParams);
        setContentView(R.layout.activity_dynamic_add_item);
        // 检查当前是否已经被授权
        checkPermission();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        Objects.requireNonNull(getSupportActionBar()).hide();//隐藏标题栏
        test1 = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        try {
            getVersionName();
        } catch (Exception e) {
            e.printStackTrace();
        }
        //记录安装日期，计算试用天数
        String itime = setting.getString("InstallDate", null);
        if (itime == null) {
            Date nowDate = new Date();
            edit.putString("InstallDate", formatter.format(nowDate));
            edit.commit();
        }
        else{
            Date date1 = null;
            try {
                date1 = formatter.parse(itime);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            //得到当前系统时间
            Date date2 = new Date();
            long diff = (date2.getTime() - date1.getTime());
            days = diff / ONE_DAY;
        }
        initView();
        initData();
        initListener();
        mContext= getApplicationContext();

        webView= findViewById(R.id.webView);
        webView2= findViewById(R.id.webView2);
        progressBar= findViewById(R.id.progressBar);
        textView= findViewById(R.id.strtxt);
        imageView= findViewById(R.id.ImageView);
        // 点击屏幕退出全屏
        imageView.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v) {
                imageView.setVisibility(View.INVISIBLE);
                visibilityStatusAndNavigation();
            }
        });
        setWebView();

        //获取屏幕高度/获取状态栏高度
        WindowManager mWindowManager = getWindowManager() ;
        DisplayMetrics mdisplay = new DisplayMetrics() ;
        mWindowManager. getDefaultDisplay() . getMetrics(mdisplay) ;
        navigationHeight = mdisplay. heightPixels ;
        //获取屏幕真实尺寸
        Display mDisplay = ((WindowManager) getApplication().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        Point mPoint = new Point();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mDisplay.getRealSize(mPoint);
        } else {
            mDisplay.getSize(mPoint);
        }
        valheight =mPoint.y;
        int valwidth =mPoint.x;
        Resources resources = this.getResources();
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        statusheight = resources.getDimensionPixelSize(resourceId);
        Log.v("dbw", "Status height:" + statusheight);


        listview1= findViewById(R.id.listView1);
        listview2= findViewById(R.id.listView2);
        linearLayout1= findViewById(R.id.LinearLayout1);
        linearLayout3= findViewById(R.id.LinearLayout3);
        linearLayout4= findViewById(R.id.LinearLayout4);
        linearLayout5= findViewById(R.id.LinearLayout5);
        addButton= findViewById(R.id.button1);
        bhButton= findViewById(R.id.button10);
        cjButton= findViewById(R.id.button1a);
        drButton= findViewById(R.id.button1b);
        delButton= findViewById(R.id.button2);
        delallButton= findViewById(R.id.button3);
        addButton2= findViewById(R.id.button4);
        drButton2= findViewById(R.id.button4b);
        delButton2= findViewById(R.id.button5);
        delallButton2= findViewById(R.id.button6);
        szButton= findViewById(R.id.buttonsz);
        fbButton= findViewById(R.id.buttonfb);
        ymButton= findViewById(R.id.buttonym);
        jnButton= findViewById(R.id.buttonjn);
        tzButton= findViewById(R.id.buttontz);
        gyButton= findViewById(R.id.buttongy);
        buttonmini= findViewById(R.id.buttonmini);
        dzButton= findViewById(R.id.buttondz);
        nrButton= findViewById(R.id.buttonnr);
        dlButton= findViewById(R.id.buttondl);
        GetValue= findViewById(R.id.editText1);
        GetValue2= findViewById(R.id.editText2);
        editText3= findViewById(R.id.editText3);
        editText4= findViewById(R.id.editText4);
        editText5= findViewById(R.id.editText5);
        gdnr= findViewById(R.id.gdnr);
        sxnr= findViewById(R.id.sxnr);
        sjnr= findViewById(R.id.sjnr);
        gddz= findViewById(R.id.gddz);
        sxdz= findViewById(R.id.sxdz);
        sjdz= findViewById(R.id.sjdz);
        dldt= findViewById(R.id.dldt);
        yldt= findViewById(R.id.yldt);
        sjdt= findViewById(R.id.sjdt);
        ListElementsArrayList1= new ArrayList<>(Arrays.asList(ListElements1));
        // Adapter: You need three parameters 'the context, id of the layout (it will be where the data is shown),
        // and the array that contains the data
        adapter1 = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, ListElementsArrayList1);
        listview1.setAdapter(adapter1);
        ListElementsArrayList2= new ArrayList<>(Arrays.asList(ListElements2));
        // Adapter: You need three parameters 'the context, id of the layout (it will be where the data is shown),
        // and the array that contains the data
        adapter2 = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, ListElementsArrayList2);
        listview2.setAdapter(adapter2);

        // Capture button clicks
        addButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Capture button clicks
                if(GetValue.getText().toString().contains("://")) {
                    // Capture button clicks
                    // Add the text in your EditText to the end of the list
                    ListElementsArrayList1.add(GetValue.getText().toString());
                    // Notify the adapter that the data has changed so it can update the views
                    adapter1.notifyDataSetChanged();
                    GetValue.setText("");
                    int count = ListElementsArrayList1.size()-1;
                    ListElementsArrayList1.set(0,"目标地址列表："+count);
                }
                else{
                    AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this); // 创建对话框警告窗口
                    builder.setIcon(R.drawable.yyhoo);
                    builder.setTitle("温馨提示：");
                    builder.setMessage("请添加以http://或https://开头的网址！");
                    builder.show();
                }
            }
        });
        bhButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Capture button clicks
                if(webView.getUrl().contains("about:blank")||webView.getUrl().contains("about.html")||webView.getUrl().contains("help.html")) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this); // 创建对话框警告窗口
                    builder.setIcon(R.drawable.yyhoo);
                    builder.setTitle("温馨提示：");
                    builder.setMessage("可通过首页按钮打开目标贴吧分类列表、贴吧地区列表或某个贴吧帖子列表，来捕获要采集的目标地址！");
                    builder.show();
                }
                else {
                    GetValue.setText(webView.getUrl());
                }
            }
        });
        cjButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                fbButton.setText("开始");
                // Capture button clicks
                if(GetValue.getText().toString().contains("://")) {
                    if (cjButton.getText().toString().equals("采集")) {
                        strurl = GetValue.getText().toString();
                        webView.loadUrl(strurl);
                        favorhtml="";
                        cjButton.setText("停止");
                        linearLayout5.setVisibility(View.VISIBLE);
                        webView.setVisibility(View.INVISIBLE);
                        listview1.setVisibility(View.VISIBLE);
                        listview2.setVisibility(View.INVISIBLE);
                        linearLayout1.setVisibility(View.VISIBLE);
                        linearLayout3.setVisibility(View.INVISIBLE);
                        linearLayout4.setVisibility(View.INVISIBLE);
                        ymButton.setText("隐藏页面");
                        progressBar.setVisibility(View.VISIBLE);
                        startGetlinks();
                    } else {
                        cjButton.setText("采集");
                        linearLayout5.setVisibility(View.VISIBLE);
                        webView.setVisibility(View.INVISIBLE);
                        ymButton.setText("显示页面");
                        progressBar.setVisibility(View.GONE);
                    }
                }
                else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this); // 创建对话框警告窗口
                    builder.setIcon(R.drawable.yyhoo);
                    builder.setTitle("温馨提示：");
                    builder.setMessage("请添加或捕获所要采集贴吧版块或帖子版块页面的网址！");
                    builder.show();
                }
            }

            private void startGetlinks() {
                if(favorhtml!=null && favorhtml.contains("finish")){
                    progressBar.setVisibility(View.GONE);
                    cjButton.setText("采集");
                    return;
                }
                if (cjButton.getText().toString().equals("停止")) {
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            //execute the task
                            webView.loadUrl("javascript:(function(){var str='';var mtarget = document.getElementsByTagName('a'); for (var i = 0; i < mtarget.length; i++){if(mtarget[i].outerHTML.includes('/p/')||mtarget[i].outerHTML.includes('/f?')){str +=mtarget[i].href +'#sub'+ '|'+ mtarget[i].textContent.trim() +'\n';}};window.java_obj.getShareContent(str);})()");
                            new Handler().postDelayed(new Runnable() {
                                public void run() {
                                    String str[] = favorhtml.split("http");
                                    //遍历数组
                                    for (int i=1;i<str.length;i++) {
                                        if (strurl.contains("/f?")) {
                                            if (str[i].contains("/p/") ) {
                                                ListElementsArrayList1.add("http" + str[i]);
                                                adapter1.notifyDataSetChanged();
                                            }
                                        }
                                        else {
                                            if (str[i].contains("/f?") ) {
                                                ListElementsArrayList1.add("http" + str[i]);
                                                adapter1.notifyDataSetChanged();
                                            }
                                        }
                                    }
                                    //去除重复地址
                                    for(int i=0; i<ListElementsArrayList1.size(); i++){
                                        for(int j=0; j<i; j++){
                                            if(ListElementsArrayList1.get(i).equals(ListElementsArrayList1.get(j))){
                                                ListElementsArrayList1.remove(i);
                                                i--;
                                                break;
                                            }
                                        }
                                    }
                                    int count = ListElementsArrayList1.size()-1;
                                    ListElementsArrayList1.set(0,"目标地址列表："+count);
                                    if (strurl.contains("/f?kw")) {
                                        webView.loadUrl("javascript:(function() { if(document.getElementsByTagName('body')[0].innerHTML.includes('frs_list_pager')){" +
                                                "var mtarget = document.getElementById('frs_list_pager');" +
                                                "if(mtarget.outerHTML.includes('next')){" +
                                                "document.getElementsByClassName('next pagination-item ')[0].click();" + "" +
                                                "}else{var str='geturlfinish';" + "" +
                                                "window.java_obj.getShareContent(str);" + "" +
                                                "window.alert('已经采集完目标地址，可更换采集地址继续采集。');};}" + "" +
                                                "else{var str='geturlfinish';" + "" +
                                                "window.java_obj.getShareContent(str);" + "" +
                                                "window.alert('已经采集完目标地址，可更换采集地址继续采集。');};" +"" +
                                                "})()");
                                    }
                                    else if (strurl.contains("/forumpark?")) {
                                        webView.loadUrl("javascript:(function() { var mtarget = document.getElementsByClassName('pagination')[0];" +
                                                "if(mtarget.outerHTML.includes('next')){" +
                                                "document.getElementsByClassName('next')[0].click();" + "" +
                                                "}else{var str='geturlfinish';" + "" +
                                                "window.java_obj.getShareContent(str);" + "" +
                                                "window.alert('已经采集完目标地址，可更换采集地址继续采集。');};" +"" +
                                                "})()");
                                    }
                                    else {
                                        num2 = num2+1;
                                        if(num2*1080>= webView.getContentHeight()){
                                            webView.loadUrl("javascript:(function() { var str='geturlfinish';" + "" +
                                                    "window.java_obj.getShareContent(str);" + "" +
                                                    "window.alert('已经采集完目标地址，可更换采集地址继续采集。');" +"" +
                                                    "})()");
                                            num2 = 0;
                                        }
                                        else {
                                            webView.scrollTo(0, 1080);
                                        }
                                    }

                                    new Handler().postDelayed(new Runnable() {
                                        public void run() {
                                            //execute the task
                                            startGetlinks();
                                        }
                                    }, 1 * 1000);
                                }
                            }, 2 * 1000);
                        }
                    }, 3 * 2 * 1000);
                }
            }
        });
        drButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_GET_CONTENT);
                intent.setType("text/*"); // select text file
                intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false);
                //only pick openable files
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                startActivityForResult(intent, INFILE_CODE);
            }
        });
        delButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Capture button clicks
                if(dlnum==0||dlnum>listview1.getCount()-1){
                    return;
                }
                // Remove the selected item
                ListElementsArrayList1.remove(dlnum);
                int count = ListElementsArrayList1.size()-1;
                ListElementsArrayList1.set(0,"目标地址列表："+count);
                // Notify the adapter that the data has changed so it can update the views
                adapter1.notifyDataSetChanged();
            }
        });
        delallButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Capture button clicks
                // Remove all items
                ListElementsArrayList1.clear();
                // Notify the adapter that the data has changed so it can update the views
                adapter1.notifyDataSetChanged();
                ListElementsArrayList1.add("目标地址列表：");
            }
        });
        addButton2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Capture button clicks
                if(GetValue2.getText().toString().trim().equals("")) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this); // 创建对话框警告窗口
                    builder.setIcon(R.drawable.yyhoo);
                    builder.setTitle("温馨提示：");
                    builder.setMessage("请填写一些有内容的发帖或评论文字！");
                    builder.show();
                } else {
                    // Capture button clicks
                    // Add the text in your EditText to the end of the list
                    ListElementsArrayList2.add(GetValue2.getText().toString());
                    // Notify the adapter that the data has changed so it can update the views
                    adapter2.notifyDataSetChanged();
                    // Reset the text in your EditText
                    GetValue2.setText("");
                    int count = ListElementsArrayList2.size()-1;
                    ListElementsArrayList2.set(0,"帖子内容列表："+count);
                }
            }
        });
        drButton2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Capture button clicks
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_GET_CONTENT);
                intent.setType("text/*"); // select text file
                intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false);
                //only pick openable files
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                startActivityForResult(intent, INFILE_CODE);
            }
        });
        delButton2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Capture button clicks
                if(dlnum2==0||dlnum2>listview2.getCount()-1){
                    return;
                }
                // Remove the selected item
                ListElementsArrayList2.remove(dlnum2);
                int count = ListElementsArrayList2.size()-1;
                ListElementsArrayList2.set(0,"帖子内容列表："+count);
                // Notify the adapter that the data has changed so it can update the views
                adapter2.notifyDataSetChanged();
            }
        });
        delallButton2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Capture button clicks
                // Remove all items
                ListElementsArrayList2.clear();
                // Notify the adapter that the data has changed so it can update the views
                adapter2.notifyDataSetChanged();
                ListElementsArrayList2.add("帖子内容列表：");
            }
        });
        //获取点击了ListView中的哪个组件，并弹出toast提醒
        listview1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                //通过view获取ListView的子项TextView组件，并通过TextView获取其值
                TextView tv = (TextView) view;
                //UI线程中绑定ListView的点击事件监听器
                Toast.makeText(MainActivity.this, tv.getText()+"", Toast.LENGTH_LONG).show();
                //记录选中的位置
                dlnum = position;
                ik=position;
                strurl=(String) tv.getText();
                if(strurl.contains("|")) {
                    final String[] str = strurl.split("\\|");
                    strurl = str[0];
                }
                int count = ListElementsArrayList1.size()-1;
                ListElementsArrayList1.set(0,"目标地址列表："+position+"/"+count);
                // Notify the adapter that the data has changed so it can update the views
                adapter1.notifyDataSetChanged();
            }
        });
        listview1.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                TextView tv = (TextView) view;
                dlnum = position;
                ik=position;
                strurl=(String) tv.getText();
                if(strurl.contains("|")) {
                    final String[] str = strurl.split("\\|");
                    strurl = str[0];
                }
                webView.loadUrl(strurl);
                webView.setVisibility(View.VISIBLE);
                listview1.setVisibility(View.INVISIBLE);
                listview2.setVisibility(View.INVISIBLE);
                linearLayout1.setVisibility(View.INVISIBLE);
                linearLayout3.setVisibility(View.INVISIBLE);
                linearLayout4.setVisibility(View.INVISIBLE);
                fbButton.setText("开始");
                ymButton.setText("隐藏页面");
                //表示此事件已经消费完，不会触发单击事件
                return true;
            }
        });
        listview2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                //通过view获取ListView的子项TextView组件，并通过TextView获取其值
                TextView tv = (TextView) view;
                //UI线程中绑定ListView的点击事件监听器
                Toast.makeText(MainActivity.this, tv.getText()+"", Toast.LENGTH_LONG).show();
                //记录选中的位置
                dlnum2 = position;
                it=position;
                strtxt=(String) tv.getText();
                int count = ListElementsArrayList2.size()-1;
                ListElementsArrayList2.set(0,"帖子内容列表："+position+"/"+count);
                // Notify the adapter that the data has changed so it can update the views
                adapter2.notifyDataSetChanged();
            }
        });
        dzButton.setOnClickListener(new View.OnClickListener(){
            public void onClick(View v){
                listview1.setVisibility(View.VISIBLE);
                linearLayout1.setVisibility(View.VISIBLE);
                linearLayout3.setVisibility(View.INVISIBLE);
                linearLayout4.setVisibility(View.INVISIBLE);
                listview2.setVisibility(View.INVISIBLE);
                webView.setVisibility(View.INVISIBLE);
                ymButton.setText("显示页面");
            }
        });
        nrButton.setOnClickListener(new View.OnClickListener(){
            public void onClick(View v){
                listview2.setVisibility(View.VISIBLE);
                linearLayout3.setVisibility(View.VISIBLE);
                linearLayout1.setVisibility(View.INVISIBLE);
                linearLayout4.setVisibility(View.INVISIBLE);
                listview1.setVisibility(View.INVISIBLE);
                webView.setVisibility(View.INVISIBLE);
                ymButton.setText("显示页面");
            }
        });
        dlButton.setOnClickListener(new View.OnClickListener(){
            public void onClick(View v){
                webView.setVisibility(View.VISIBLE);
                webView2.setVisibility(View.INVISIBLE);
                listview1.setVisibility(View.INVISIBLE);
                listview2.setVisibility(View.INVISIBLE);
                linearLayout1.setVisibility(View.INVISIBLE);
                linearLayout3.setVisibility(View.INVISIBLE);
                linearLayout4.setVisibility(View.INVISIBLE);
                webView.loadUrl("https://passport.baidu.com");
                fbButton.setText("开始");
                ymButton.setText("隐藏页面");
            }
        });
        fbButton.setOnClickListener(new View.OnClickListener(){
            public void onClick(View v){
                if(listview1.getCount()==1){
                    AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this); // 创建对话框警告窗口
                    builder.setIcon(R.drawable.yyhoo);
                    builder.setTitle("温馨提示：");
                    builder.setMessage("请在地址列表中添加目标地址！");
                    builder.show();
                    return;
                }
                if(listview2.getCount()==1){
                    AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this); // 创建对话框警告窗口
                    builder.setIcon(R.drawable.yyhoo);
                    builder.setTitle("温馨提示：");
                    builder.setMessage("请在内容列表中添加发送的内容！");
                    builder.show();
                    return;
                }
                if(strurl==null ||strurl.length()==0){
                    if(sxdz.isChecked()){
                        strurl=(String) listview1.getItemAtPosition(ik);
                        webView.setVisibility(View.VISIBLE);
                        listview1.setVisibility(View.INVISIBLE);
                        listview2.setVisibility(View.INVISIBLE);
                        linearLayout1.setVisibility(View.INVISIBLE);
                        linearLayout3.setVisibility(View.INVISIBLE);
                        linearLayout4.setVisibility(View.INVISIBLE);
                        webView.loadUrl(strurl);
                        ymButton.setText("隐藏页面");
                        ik=ik+1;
                    }
                    else if(sjdz.isChecked()){
                        Random random =new Random();
                        ik=random.nextInt(listview1.getCount()-1)+1;
                        strurl=(String) listview1.getItemAtPosition(ik);
                        webView.setVisibility(View.VISIBLE);
                        listview1.setVisibility(View.INVISIBLE);
                        listview2.setVisibility(View.INVISIBLE);
                        linearLayout1.setVisibility(View.INVISIBLE);
                        linearLayout3.setVisibility(View.INVISIBLE);
                        linearLayout4.setVisibility(View.INVISIBLE);
                        webView.loadUrl(strurl);
                        ymButton.setText("隐藏页面");
                    }
                    else{
                        AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this); // 创建对话框警告窗口
                        builder.setIcon(R.drawable.yyhoo);
                        builder.setTitle("温馨提示：");
                        builder.setMessage("请在地址列表里面选中一个目标网址！");
                        builder.show();
                    }
                }
                else {
                    webView.setVisibility(View.VISIBLE);
                    listview1.setVisibility(View.INVISIBLE);
                    listview2.setVisibility(View.INVISIBLE);
                    linearLayout1.setVisibility(View.INVISIBLE);
                    linearLayout3.setVisibility(View.INVISIBLE);
                    linearLayout4.setVisibility(View.INVISIBLE);
                    webView.loadUrl(strurl);
                    ymButton.setText("隐藏页面");
                }
            }
        });
        ymButton.setOnClickListener(new View.OnClickListener(){
            public void onClick(View v){
                if(webView.isShown()) {
                    linearLayout5.setVisibility(View.VISIBLE);
                    webView.setVisibility(View.INVISIBLE);
                    ymButton.setText("显示页面");
                }
                else {
                    linearLayout5.setVisibility(View.VISIBLE);
                    webView.setVisibility(View.VISIBLE);
                    listview1.setVisibility(View.INVISIBLE);
                    listview2.setVisibility(View.INVISIBLE);
                    linearLayout1.setVisibility(View.INVISIBLE);
                    linearLayout3.setVisibility(View.INVISIBLE);
                    linearLayout4.setVisibility(View.INVISIBLE);
                    webView2.setVisibility(View.INVISIBLE);
                    ymButton.setText("隐藏页面");
                }
            }
        });
        jnButton.setOnClickListener(new View.OnClickListener(){
            public void onClick(View v){
                imageView.setVisibility(View.VISIBLE);
                hiddenStatusAndNavigation();
            }
        });
        tzButton.setOnClickListener(new View.OnClickListener(){
            public void onClick(View v){
                linearLayout5.setVisibility(View.VISIBLE);
                webView.loadUrl("about:blank");
                webView.setVisibility(View.INVISIBLE);
                listview1.setVisibility(View.INVISIBLE);
                listview2.setVisibility(View.INVISIBLE);
                linearLayout1.setVisibility(View.INVISIBLE);
                linearLayout3.setVisibility(View.INVISIBLE);
                linearLayout4.setVisibility(View.INVISIBLE);
                ymButton.setText("显示页面");
            }
        });
        szButton.setOnClickListener(new View.OnClickListener(){
            public void onClick(View v){
                 if(linearLayout4.isShown()) {
                     webView.setVisibility(View.VISIBLE);
                     listview1.setVisibility(View.INVISIBLE);
                     listview2.setVisibility(View.INVISIBLE);
                     linearLayout1.setVisibility(View.INVISIBLE);
                     linearLayout4.setVisibility(View.INVISIBLE);
                     linearLayout3.setVisibility(View.INVISIBLE);
                     webView2.setVisibility(View.INVISIBLE);
                     ymButton.setText("隐藏页面");
                 }
                 else{
                     linearLayout4.setVisibility(View.VISIBLE);
                     webView.setVisibility(View.INVISIBLE);
                     listview1.setVisibility(View.INVISIBLE);
                     listview2.setVisibility(View.INVISIBLE);
                     linearLayout1.setVisibility(View.INVISIBLE);
                     linearLayout3.setVisibility(View.INVISIBLE);
                     webView2.setVisibility(View.INVISIBLE);
                     ymButton.setText("显示页面");
                 }
            }
        });
        gyButton.setOnClickListener(new View.OnClickListener(){
            public void onClick(View v){
                 if(webView2.isShown()) {
                     webView2.setVisibility(View.INVISIBLE);
                     webView.setVisibility(View.VISIBLE);
                     listview1.setVisibility(View.INVISIBLE);
                     listview2.setVisibility(View.INVISIBLE);
                     linearLayout1.setVisibility(View.INVISIBLE);
                     linearLayout4.setVisibility(View.INVISIBLE);
                     linearLayout3.setVisibility(View.INVISIBLE);
                     ymButton.setText("隐藏页面");
                 }
                 else{
                     webView2.loadUrl("file:///android_asset/web/help.html");
                     webView2.setVisibility(View.VISIBLE);
                     webView2.setVerticalScrollBarEnabled(false);
                     webView2.setHorizontalScrollBarEnabled(false);
                     WebSettings web_settings = webView2.getSettings();
                     //设置此属性，可任意比例缩放，可以正常显示内容。
                     web_settings.setUseWideViewPort(true);
                     web_settings.setLoadWithOverviewMode(true);
                     web_settings.setBuiltInZoomControls(true); //支持缩放
                     web_settings.setDisplayZoomControls(false);//不显示缩放按钮
                     webView.setVisibility(View.INVISIBLE);
                     listview1.setVisibility(View.INVISIBLE);
                     listview2.setVisibility(View.INVISIBLE);
                     linearLayout1.setVisibility(View.INVISIBLE);
                     linearLayout4.setVisibility(View.INVISIBLE);
                     linearLayout3.setVisibility(View.INVISIBLE);
                     ymButton.setText("显示页面");
                 }
            }
        });
        buttonmini.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                moveTaskToBack(isFinishing());
            }
        });
        RadioGroup loved = findViewById(R.id.loved);
        loved.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener(){
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if(listview1.getCount()==1){
                    return;
                }
                if(sxdz.isChecked()){
                    if(ik>listview1.getCount()-1){
                        ik=1;
                    }
                    strurl=(String) listview1.getItemAtPosition(ik);
                }
                else if(sjdz.isChecked()){
                    Random random =new Random();
                    ik=random.nextInt(listview1.getCount()-1)+1;
                    strurl=(String) listview1.getItemAtPosition(ik);
                }
                if(strurl.contains("|")) {
                    final String[] str = strurl.split("\\|");
                    strurl = str[0];
                }
            }
        });
        RadioGroup loved2 = findViewById(R.id.loved2);
        loved2.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener(){
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if(listview2.getCount()==1){
                    return;
                }
                if(sxnr.isChecked()){
                    if(it>listview2.getCount()-1){
                        it=1;
                    }
                    srtxt=(String) listview2.getItemAtPosition(it);
                }
                else if(sjnr.isChecked()){
                    Random random =new Random();
                    it=random.nextInt(listview2.getCount()-1)+1;
                    srtxt=(String) listview2.getItemAtPosition(it);
                }
            }
        });
        if(new File(mContext.getFilesDir().getAbsolutePath() + "/tiezhinr.txt").exists()){
            InputStream fs = null;
            try {
                fs = new FileInputStream(mContext.getFilesDir().getAbsolutePath() + "/tiezhinr.txt");
            } catch(FileNotFoundException e) {
                e.printStackTrace();
            }
            BufferedReader bufr = new BufferedReader(new InputStreamReader(fs));
            String line = null;
            while (true) {
                try {
                    if (!((line = bufr.readLine()) != null)) break;
                } catch (IOException e) {
                    e.printStackTrace();
                }
                ListElementsArrayList2.add(line);
                // Notify the adapter that the data has changed so it can update the views
                int count = ListElementsArrayList2.size()-1;
                ListElementsArrayList2.set(0,"帖子内容列表："+count);
                adapter2.notifyDataSetChanged();
            }
            try {
                bufr.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        else {
            FileHelper helper = new FileHelper(mContext);
            try {
                helper.save("tiezhinr.txt"," ");
            } catch (Exception e) {
                e.printStackTrace();
            }
            System.out.println("文件新建成功！");
        }
        if(new File(mContext.getFilesDir().getAbsolutePath() + "/tiezhidz.txt").exists()){
            InputStream fs = null;
            try {
                fs = new FileInputStream(mContext.getFilesDir().getAbsolutePath() + "/tiezhidz.txt");
            } catch(FileNotFoundException e) {
                e.printStackTrace();
            }
            BufferedReader bufr = new BufferedReader(new InputStreamReader(fs));
            String line = null;
            while (true) {
                try {
                    if (!((line = bufr.readLine()) != null)) break;
                } catch (IOException e) {
                    e.printStackTrace();
                }
                ListElementsArrayList1.add(line);
                // Notify the adapter that the data has changed so it can update the views
                int count = ListElementsArrayList1.size()-1;
                ListElementsArrayList1.set(0,"目标地址列表："+count);
                adapter1.notifyDataSetChanged();
            }
            try {
                bufr.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        else {
            FileHelper helper = new FileHelper(mContext);
            try {
                helper.save("tiezhidz.txt"," ");
            } catch (Exception e) {
                e.printStackTrace();
            }
            System.out.println("文件新建成功！");
        }
        if(!(new File(mContext.getFilesDir().getAbsolutePath() + "/zrtimeset.txt").exists())){
            FileHelper helper = new FileHelper(mContext);
            try {
                helper.save("zrtimeset.txt","10");
                editText3.setText("10");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        else{
            FileHelper myhelper = new FileHelper(getApplicationContext());
        try {
            String zrtime = myhelper.read("zrtimeset.txt");
            if(zrtime!=null && zrtime.length()!=0){
                editText3.setText(zrtime);
            }
            else {
                editText3.setText("10");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        }
        if(!(new File(mContext.getFilesDir().getAbsolutePath() + "/jgtimeset.txt").exists())){
            FileHelper helper = new FileHelper(mContext);
            try {
                helper.save("jgtimeset.txt","30");
                editText4.setText("30");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        else{
            FileHelper myhelper = new FileHelper(getApplicationContext());
            try {
                String jgtime = myhelper.read("jgtimeset.txt");
                if(jgtime!=null && jgtime.length()!=0){
                    editText4.setText(jgtime);
                }
                else {
                    editText4.setText("30");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if(!(new File(mContext.getFilesDir().getAbsolutePath() + "/timesset.txt").exists())){
            FileHelper helper = new FileHelper(mContext);
            try {
                helper.save("timesset.txt","30");
                editText5.setText("30");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        else{
            FileHelper myhelper = new FileHelper(getApplicationContext());
            try {
                String time = myhelper.read("timesset.txt");
                if(time!=null && time.length()!=0){
                    editText5.setText(time);
                }
                else {
                    editText5.setText("30");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if(!(new File(mContext.getFilesDir().getAbsolutePath() + "/dzset.txt").exists())){
            FileHelper helper = new FileHelper(mContext);
            try {
                helper.save("dzset.txt","sx");
                sxdz.setChecked(true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        else{
            FileHelper myhelper = new FileHelper(getApplicationContext());
            try {
                String dz = myhelper.read("dzset.txt");
                if (dz != null && dz.length() != 0) {
                    if (dz.trim().equals("sx")) {
                        sxdz.setChecked(true);
                    }else if (dz.trim().equals("sj")) {
                        sjdz.setChecked(true);
                    }else{
                        gddz.setChecked(true);
                    }
                }
                else {
                    sxdz.setChecked(true);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if(!(new File(mContext.getFilesDir().getAbsolutePath() + "/nrset.txt").exists())){
            FileHelper helper = new FileHelper(mContext);
            try {
                helper.save("nrset.txt","sx");
                sxnr.setChecked(true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        else{
            FileHelper myhelper = new FileHelper(getApplicationContext());
            try {
                String nr = myhelper.read("nrset.txt");
                if(nr!=null && nr.length()!=0){
                    if(nr.trim().equals("sx")) {
                        sxnr.setChecked(true);
                    }else if (nr.trim().equals("sj")) {
                        sjnr.setChecked(true);
                    }else{
                        gdnr.setChecked(true);
                    }
                }
                else {
                    sxnr.setChecked(true);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if(!(new File(mContext.getFilesDir().getAbsolutePath() + "/lcset.txt").exists())){
            FileHelper helper = new FileHelper(mContext);
            try {
                helper.save("lcset.txt","dldt");
                dldt.setChecked(true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        else{
            FileHelper myhelper = new FileHelper(getApplicationContext());
            try {
                String lc = myhelper.read("lcset.txt");
                if(lc!=null && lc.length()!=0){
                    if(lc.trim().equals("dldt")) {
                        dldt.setChecked(true);
                    }else if (lc.trim().equals("yldt")) {
                        yldt.setChecked(true);
                    }else{
                        sjdt.setChecked(true);
                    }
                }
                else {
                    dldt.setChecked(true);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (!NetUtil.isNetConnected(MainActivity.this)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this); // 创建对话框警告窗口
            builder.setIcon(R.drawable.yyhoo);
            builder.setTitle("温馨提示：");
            builder.setMessage("无网络信号，请检查网络连接状况！");
            builder.show();
            webView.loadUrl("file:///android_asset/web/404.html");
            final Handler handler1 = new Handler();
            Runnable runnable1 = new Runnable() {
                public void run() {
                    Process.killProcess(Process.myPid());    //结束当前进程
                    System.exit(0);   //常规java、c#的标准退出法，返回值为0代表正常退出
                    ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
                    manager.killBackgroundProcesses(getPackageName());
                }
            };
            //5秒后执行
            handler1.postDelayed(runnable1,5000);
        } else {
            webView.loadUrl("https://tieba.baidu.com");
            startHttpURLConnection();
            adapter1.notifyDataSetChanged();
            webView.setWebChromeClient(new MyWebChromeClient());
            webView.setWebViewClient(new MyWebViewClient());
        }
    }

    private void initView() {
        getSupportActionBar().setTitle(MainActivity.class.getSimpleName());
        mFlContent = findViewById(R.id.fl_content);
        mBottomBarLayout = findViewById(R.id.bbl);
    }

    private void initData() {
        for (int i = 0; i < mTitleIds.length; i++) {
            // 动态创建并添加底部菜单项
            BottomBarItem item = createBottomBarItem(i);
            mBottomBarLayout.addItem(item);
            // 动态创建并添加Fragment
            TabFragment fragment = createFragment(mTitleIds[i]);
            mFragmentList.add(fragment);
        }
    }
    @NonNull
    private TabFragment createFragment(int i) {
        TabFragment fragment = new TabFragment();
        Bundle bundle = new Bundle();
        bundle.putString("content", getString(i));
        fragment.setArguments(bundle);
        return fragment;
    }
    private BottomBarItem createBottomBarItem(int i) {
        // 动态生成BottomBarItem(单独一项的菜单)
        BottomBarItem item = new BottomBarItem
                .Builder(this)
                .titleTextBold(true)
                .titleTextSize(10)
                .titleNormalColor(R.color.tab_normal_color)
                .titleSelectedColor(R.color.tab_selected_color)
                .create(mNormalIconIds[i], mSelectedIconIds[i], getString(mTitleIds[i]));
        return item;
    }
    private void initListener() {
        // 设置选项卡的点击监听
        mBottomBarLayout.setOnItemSelectedListener(new BottomBarLayout.OnItemSelectedListener() {
            @Override
            public void onItemSelected(BottomBarItem bottomBarItem, int previousPosition, int currentPosition) {
                Log.i("MainActivity", "position: " + currentPosition);
                if (currentPosition == 0) {
                    if (!webView.isShown()) {
                        linearLayout5.setVisibility(View.VISIBLE);
                        webView.setVisibility(View.VISIBLE);
                        webView2.setVisibility(View.INVISIBLE);
                        listview1.setVisibility(View.INVISIBLE);
                        listview2.setVisibility(View.INVISIBLE);
                        linearLayout1.setVisibility(View.INVISIBLE);
                        linearLayout3.setVisibility(View.INVISIBLE);
                        linearLayout4.setVisibility(View.INVISIBLE);
                        ymButton.setText("隐藏页面");
                    } else {
                        webView.loadUrl("https://tieba.baidu.com");
                        linearLayout5.setVisibility(View.VISIBLE);
                        webView.setVisibility(View.VISIBLE);
                        webView2.setVisibility(View.INVISIBLE);
                        listview1.setVisibility(View.INVISIBLE);
                        listview2.setVisibility(View.INVISIBLE);
                        linearLayout1.setVisibility(View.INVISIBLE);
                        linearLayout3.setVisibility(View.INVISIBLE);
                        linearLayout4.setVisibility(View.INVISIBLE);
                        ymButton.setText("隐藏页面");
                    }
                }
                if (currentPosition == 1) {
                    if (linearLayout1.isShown()) {
                        linearLayout5.setVisibility(View.VISIBLE);
                        webView.setVisibility(View.VISIBLE);
                        listview1.setVisibility(View.INVISIBLE);
                        linearLayout1.setVisibility(View.INVISIBLE);
                        linearLayout3.setVisibility(View.INVISIBLE);
                        linearLayout4.setVisibility(View.INVISIBLE);
                        listview2.setVisibility(View.INVISIBLE);
                        webView2.setVisibility(View.INVISIBLE);
                        ymButton.setText("隐藏页面");
                    } else {
                        linearLayout5.setVisibility(View.VISIBLE);
                        listview1.setVisibility(View.VISIBLE);
                        linearLayout1.setVisibility(View.VISIBLE);
                        linearLayout3.setVisibility(View.INVISIBLE);
                        linearLayout4.setVisibility(View.INVISIBLE);
                        listview2.setVisibility(View.INVISIBLE);
                        webView.setVisibility(View.INVISIBLE);
                        webView2.setVisibility(View.INVISIBLE);
                        ymButton.setText("显示页面");
                    }
                }
                if (currentPosition == 2) {
                    if (linearLayout3.isShown()) {
                        linearLayout5.setVisibility(View.VISIBLE);
                        webView.setVisibility(View.VISIBLE);
                        listview1.setVisibility(View.INVISIBLE);
                        linearLayout1.setVisibility(View.INVISIBLE);
                        linearLayout3.setVisibility(View.INVISIBLE);
                        linearLayout4.setVisibility(View.INVISIBLE);
                        listview2.setVisibility(View.INVISIBLE);
                        webView2.setVisibility(View.INVISIBLE);
                        ymButton.setText("隐藏页面");
                    } else {
                        linearLayout5.setVisibility(View.VISIBLE);
                        linearLayout3.setVisibility(View.VISIBLE);
                        listview2.setVisibility(View.VISIBLE);
                        listview1.setVisibility(View.INVISIBLE);
                        linearLayout1.setVisibility(View.INVISIBLE);
                        linearLayout4.setVisibility(View.INVISIBLE);
                        webView.setVisibility(View.INVISIBLE);
                        webView2.setVisibility(View.INVISIBLE);
                        ymButton.setText("显示页面");
                    }
                }
                if (currentPosition == 3) {
                    if (listview1.getCount() == 1) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this); // 创建对话框警告窗口
                        builder.setIcon(R.drawable.yyhoo);
                        builder.setTitle("温馨提示：");
                        builder.setMessage("请在地址列表中添加目标的网页地址！");
                        builder.show();
                        return;
                    }
                    if (listview2.getCount() == 1) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this); // 创建对话框警告窗口
                        builder.setIcon(R.drawable.yyhoo);
                        builder.setTitle("温馨提示：");
                        builder.setMessage("请在内容列表中添加发送的内容！");
                        builder.show();
                        return;
                    }
                    if(ik>listview1.getCount()-1){
                        ik=1;
                    }
                    strurl=(String) listview1.getItemAtPosition(ik);
                    if(strurl.contains("|")) {
                        final String[] str = strurl.split("\\|");
                        strurl = str[0];
                    }
                    webView.loadUrl(strurl);
                    webView.setVisibility(View.VISIBLE);
                    webView2.setVisibility(View.INVISIBLE);
                    listview1.setVisibility(View.INVISIBLE);
                    listview2.setVisibility(View.INVISIBLE);
                    linearLayout5.setVisibility(View.VISIBLE);
                    linearLayout1.setVisibility(View.INVISIBLE);
                    linearLayout3.setVisibility(View.INVISIBLE);
                    linearLayout4.setVisibility(View.INVISIBLE);
                    ymButton.setText("隐藏页面");
                    fbButton.setText("停止");
                    try{
                        tw = Integer.parseInt(editText3.getText().toString().trim());
                    }catch (NumberFormatException e){
                        tw=10;
                    }
                    try{
                        tt = Integer.parseInt(editText4.getText().toString().trim());
                    }catch (NumberFormatException e){
                        tt=20;
                    }
                    try{
                        tm = Integer.parseInt(editText5.getText().toString().trim());
                    }catch (NumberFormatException e){
                        tm=30;
                    }
                    startTimer();
                }
                if (currentPosition == 4) {
                    linearLayout5.setVisibility(View.VISIBLE);
                    webView2.setVisibility(View.INVISIBLE);
                    webView.setVisibility(View.VISIBLE);
                    listview1.setVisibility(View.INVISIBLE);
                    listview2.setVisibility(View.INVISIBLE);
                    linearLayout1.setVisibility(View.INVISIBLE);
                    linearLayout3.setVisibility(View.INVISIBLE);
                    linearLayout4.setVisibility(View.INVISIBLE);
                    fbButton.setText("开始");
                    ymButton.setText("显示页面");
                }
            }
        });
    }
    // 切换Fragment
    private void changeFragment(int targetIndex) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.replace(R.id.fl_content, mFragmentList.get(targetIndex));
        transaction.commit();
    }
    /*设置菜单*/
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_dynamic, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();
        if (id == R.id.action_add_item) {
            int targetIndex = new Random().nextInt(3);
            mFragmentList.add(createFragment(mTitleIds[targetIndex]));
            BottomBarItem item1 = createBottomBarItem(targetIndex);
            mBottomBarLayout.addItem(item1);
            mBottomBarLayout.setCurrentItem(mFragmentList.size() - 1);
        } else if (id == R.id.action_remove_item) {
            mBottomBarLayout.removeItem(0);
            if (mFragmentList.size() != 0) {
                mFragmentList.remove(0);
                if (mFragmentList.size() != 0) {
                    mBottomBarLayout.setCurrentItem(0);
                }
            }
        }
        return super.onOptionsItemSelected(item);
    }
    @Override
    public void onPause(){
        super.onPause();
        webView.onPause();
    }
    @Override
    public void onResume(){
        super.onResume();
        webView.onResume();
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        if (keyCode == KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE) //媒体播放/暂停键：暂停或恢复页面
        {
            val=val+1;
            int i=val%2;
            if(i==1){
                webView.onPause();
            }
            else{
                webView.onResume();
            }
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
    //返回前一个页面
    @Override
    public void onBackPressed() {
        if(strurl.contains("/web/aboutus.html"))
        {
            // 清空地址列表文件
            File file = new File(mContext.getFilesDir().getAbsolutePath() + "/tiezhidz.txt");
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.write("");
                fileWriter.flush();
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            for (int i = 1; i < listview1.getCount(); i++) {
                saveRecordInFile1((String)listview1.getItemAtPosition(i));
            }
            // 清空内容列表文件
            File file2 = new File(mContext.getFilesDir().getAbsolutePath() + "/tiezhinr.txt");
            try {
                FileWriter fileWriter = new FileWriter(file2);
                fileWriter.write("");
                fileWriter.flush();
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            for (int i = 1; i < listview2.getCount(); i++) {
                saveRecordInFile2((String)listview2.getItemAtPosition(i));
            }
            if(new File(mContext.getFilesDir().getAbsolutePath() + "/zrtimeset.txt").exists()){
                FileHelper helper = new FileHelper(mContext);
                try {
                    helper.save("zrtimeset.txt",editText3.getText().toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if(new File(mContext.getFilesDir().getAbsolutePath() + "/jgtimeset.txt").exists()){
                FileHelper helper = new FileHelper(mContext);
                try {
                    helper.save("jgtimeset.txt",editText4.getText().toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if(new File(mContext.getFilesDir().getAbsolutePath() + "/timesset.txt").exists()){
                FileHelper helper = new FileHelper(mContext);
                try {
                    helper.save("timesset.txt",editText5.getText().toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if(new File(mContext.getFilesDir().getAbsolutePath() + "/dzset.txt").exists()){
                FileHelper helper = new FileHelper(mContext);
                try {
                    if(sxdz.isChecked()) {
                        helper.save("dzset.txt","sx");
                    }
                    else if(sjdz.isChecked()) {
                        helper.save("dzset.txt","sj");
                    }
                    else{
                        helper.save("dzset.txt","gd");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if(new File(mContext.getFilesDir().getAbsolutePath() + "/nrset.txt").exists()){
                FileHelper helper = new FileHelper(mContext);
                try {
                    if(sxnr.isChecked()) {
                        helper.save("nrset.txt","sx");
                    }
                    else if(sjnr.isChecked()) {
                        helper.save("nrset.txt","sj");
                    }
                    else{
                        helper.save("nrset.txt","gd");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if(new File(mContext.getFilesDir().getAbsolutePath() + "/lcset.txt").exists()){
                FileHelper helper = new FileHelper(mContext);
                try {
                    if(dldt.isChecked()) {
                        helper.save("lcset.txt","dldt");
                    }
                    else if(yldt.isChecked()) {
                        helper.save("lcset.txt","yldt");
                    }
                    else{
                        helper.save("lcset.txt","sjdt");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            super.onBackPressed(); // 退出activity
        }
        else {
            webView.loadUrl("file:///android_asset/web/aboutus.html");
            webView.setVisibility(View.VISIBLE);
            webView2.setVisibility(View.INVISIBLE);
            listview1.setVisibility(View.INVISIBLE);
            listview2.setVisibility(View.INVISIBLE);
            linearLayout1.setVisibility(View.INVISIBLE);
            linearLayout3.setVisibility(View.INVISIBLE);
            linearLayout4.setVisibility(View.INVISIBLE);
            fbButton.setText("开始");
        }
    }
    @Override
    public void onDestroy() {
        webView.destroy();
        super.onDestroy();
    }
    // 转义文本，使其可安全放入JS单引号字符串
    private static String escapeJs(String text) {
        if (text == null) {
            return null;
        }
        return text.replace("\\", "\\\\").replace("'", "\\'")
                .replace("\n", "\\n").replace("\r", "\\r");
    }
    private void startTimer() {
        if(!(test.contains(test1))) {
            if(days>=3) {
                //发送提醒
                AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this); // 创建对话框警告窗口
                builder.setCancelable(false);
                builder.setIcon(R.drawable.yyhoo);
                builder.setTitle("提示：软件注册");
                builder.setMessage("是否注册以解除软件试用限制？\n"+"联系邮箱地址：info@vendor.example "+"\n客服QQ：10000000 \n软件ID号： "+test1);
                builder.setPositiveButton("注册", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.VIEW");
                        Uri content_url = Uri.parse("http://www.vendor.example/price.html?name=tbcjyx&mac="+test1);
                        intent.setData(content_url);
                        startActivity(intent);
                        //结束当前进程
                        Process.killProcess(Process.myPid());
                        //常规java、c#的标准退出法，返回值为0代表正常退出
                        System.exit(0);
                        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
                        manager.killBackgroundProcesses(getPackageName());
                    }
                });
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //结束当前进程
                        Process.killProcess(Process.myPid());
                        //常规java、c#的标准退出法，返回值为0代表正常退出
                        System.exit(0);
                        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
                        manager.killBackgroundProcesses(getPackageName());
                    }
                });
                builder.show();
                return;
            }
        }
        if(fbButton.getText().toString().equals("停止")){
            //execute the task
            final Handler handler3 = new Handler();
            Runnable runnable3 = new Runnable() {
                public void run() {
                    if(sxnr.isChecked()){
                        if(it>listview2.getCount()-1){
                            it=1;
                        }
                        srtxt=(String) listview2.getItemAtPosition(it);
                        it=it+1;
                    }
                    else if(sjnr.isChecked()){
                        Random random =new Random();
                        it=random.nextInt(listview2.getCount()-1)+1;
                        srtxt=(String) listview2.getItemAtPosition(it);
                    }
                    else if(gdnr.isChecked()){
                        if(it>listview2.getCount()-1){
                            it=1;
                        }
                        srtxt=(String) listview2.getItemAtPosition(it);}
                    final String posturl = strurl;
                    final Handler handler2 = new Handler();
                    Runnable runnable2 = new Runnable() {
                        public void run() {
                            if(posturl.contains("/p/")) {
                                if(dldt.isChecked()){
                                    webView.loadUrl("javascript:(function() { var mtarget = document.getElementsByClassName('j_lzl_r p_reply');"
                                            + "mtarget[mtarget.length-1].getElementsByTagName('a')[0].click();})()");
                                    final Handler handler4 = new Handler();
                                    Runnable runnable4 = new Runnable() {
                                        public void run() {
                                            //execute the task
                                            webView.loadUrl("javascript:(function() { document.getElementById('j_editor_for_container').innerHTML ='<p>"+ escapeJs(srtxt) +"</p>'; })()");
                                            webView.loadUrl("javascript:(function(){document.getElementsByClassName('lzl_panel_submit j_lzl_p_sb')[0].click();})()");
                                        }
                                    };
                                    // 在Handler的postDelayed方法中传入定的runnable
                                    //2秒后执行runnable.
                                    handler4.postDelayed(runnable4, 2000);
                                }
                                else if(yldt.isChecked()){
                                    webView.loadUrl("javascript:(function() { var mtarget = document.getElementsByClassName('j_lzl_r p_reply');"
                                            + "mtarget[0].getElementsByTagName('a')[0].click();})()");
                                    final Handler handler4 = new Handler();
                                    Runnable runnable4 = new Runnable() {
                                        public void run() {
                                            //execute the task
                                            webView.loadUrl("javascript:(function() { document.getElementById('j_editor_for_container').innerHTML ='<p>"+ escapeJs(srtxt) +"</p>'; })()");
                                            webView.loadUrl("javascript:(function(){document.getElementsByClassName('lzl_panel_submit j_lzl_p_sb')[0].click();})()");
                                        }
                                    };
                                    // 在Handler的postDelayed方法中传入定的runnable
                                    //2秒后执行runnable.
                                    handler4.postDelayed(runnable4, 2000);
                                }
                                else{
                                    webView.loadUrl("javascript:(function() { var mtarget = document.getElementsByClassName('j_lzl_r p_reply');"
                                            + "var sjnum=Math.floor(Math.random() * mtarget.length);"
                                            + "mtarget[sjnum].getElementsByTagName('a')[0].click();})()");
                                    final Handler handler4 = new Handler();
                                    Runnable runnable4 = new Runnable() {
                                        public void run() {
                                            //execute the task
                                            webView.loadUrl("javascript:(function() { document.getElementById('j_editor_for_container').innerHTML ='<p>"+ escapeJs(srtxt) +"</p>'; })()");
                                            webView.loadUrl("javascript:(function(){document.getElementsByClassName('lzl_panel_submit j_lzl_p_sb')[0].click();})()");
                                        }
                                    };
                                    // 在Handler的postDelayed方法中传入定的runnable
                                    //2秒后执行runnable.
                                    handler4.postDelayed(runnable4, 2000);
                                }
                            } else {
                                webView.loadUrl("javascript:(function(){document.getElementById('tb_rich_poster').getElementsByTagName('input')[0].focus();})()");
                                webView.loadUrl("javascript:(function() { var xl=document.getElementsByClassName('j_title_wrap')[0].getElementsByTagName('input')[0].getBoundingClientRect().left;"
                                        + "var yt=document.getElementsByClassName('j_title_wrap')[0].getElementsByTagName('input')[0].getBoundingClientRect().top;"
                                        + "var evt = document.createEvent('MouseEvents');evt.initMouseEvent('click', true, true, "
                                        + "window, 0, 0, 0, xl+5, yt+5, false, false, false, false, 0, null);"
                                        + "document.body.dispatchEvent(evt);})()");
                                webView.loadUrl("javascript:(function(){document.getElementsByClassName('j_title_wrap')[0].getElementsByTagName('input')[0].focus();})()");
                                final Handler handler5 = new Handler();
                                Runnable runnable5 = new Runnable() {
                                    public void run() {
                                        //execute the task
                                        webView.loadUrl("javascript:(function() { document.getElementById('ueditor_replace').innerHTML ='<p>" + escapeJs(srtxt) + "</p>'; })()");
                                        String title = srtxt.split("\\s")[0];
                                        webView.loadUrl("javascript:(function() { document.getElementsByClassName('j_title_wrap')[0].getElementsByTagName('input')[0].value ='" + escapeJs(title) + "'; })()");
                                        webView.loadUrl("javascript:(function(){document.getElementsByClassName('j_title_wrap')[0].getElementsByTagName('input')[0].blur();})()");
                                        webView.setInitialScale(25);
                                        webView.loadUrl("javascript:(function(){document.getElementsByClassName('btn_default btn_middle j_submit poster_submit')[0].click();})()");
                                    }
                                };
                                // 在Handler的postDelayed方法中传入定的runnable
                                //2秒后执行runnable.
                                handler5.postDelayed(runnable5, 2000);
                            }
                        }
                    };
                    // 在Handler的postDelayed方法中传入定的runnable
                    //1秒后执行runnable2.
                    handler2.postDelayed(runnable2, 1000);
                    Num = Num + 1;
                    int addressCount = ListElementsArrayList1.size()-1;
                    int contentCount = ListElementsArrayList2.size()-1;
                    ListElementsArrayList1.set(0,"目标地址列表："+Num+"/"+addressCount);
                    ListElementsArrayList2.set(0,"帖子内容列表："+Num+"/"+contentCount);
                    adapter1.notifyDataSetChanged();
                    adapter2.notifyDataSetChanged();
                    //产生随机数
                    Random random =new Random();
                    final int sj = tt > 0 ? random.nextInt(tt) : 0;
                    if(sxdz.isChecked()){
                        ik=ik+1;
                        if(ik>listview1.getCount()-1){
                            ik=1;
                        }
                        strurl=(String) listview1.getItemAtPosition(ik);
                    }
                    else if(sjdz.isChecked()){
                        Random random2 =new Random();
                        ik=random2.nextInt(listview1.getCount()-1)+1;
                        strurl=(String) listview1.getItemAtPosition(ik);
                    }
                    else if(gddz.isChecked()){
                        strurl=(String) listview1.getItemAtPosition(ik);
                    }
                    if(strurl.contains("|")) {
                        final String[] str = strurl.split("\\|");
                        strurl = str[0];
                    }
                    if(fbButton.getText().toString().equals("停止")) {
                        //execute the task
                        final Handler handler1 = new Handler();
                        Runnable runnable1 = new Runnable() {
                            public void run() {
                                //execute the task
                                if (test.contains(test1)) {
                                    if (Num >= tm) {
                                        Num = 0;
                                        fbButton.setText("开始");
                                        ymButton.setText("显示页面");
                                        AlertDialog.Builder builder7 = new AlertDialog.Builder(MainActivity.this); // 创建对话框警告窗口
                                        builder7.setIcon(R.drawable.yyhoo);
                                        builder7.setTitle("温馨提示：");
                                        builder7.setMessage("帖子发送数量已经达到设置选项中的预设值！ ");
                                        builder7.show();
                                        return;
                                    }
                                }
                                else {
                                    if (days < 3) {
                                        if (Num >= 3) {
                                            fbButton.setText("开始");
                                            ymButton.setText("显示页面");
                                            AlertDialog.Builder builder7 = new AlertDialog.Builder(MainActivity.this); // 创建对话框警告窗口
                                            builder7.setCancelable(false);
                                            builder7.setIcon(R.drawable.yyhoo);
                                            builder7.setTitle("温馨提示：");
                                            builder7.setMessage("未注册用户发送的帖子数量有一定限制！ ");
                                            builder7.setPositiveButton("注册", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    Intent intent = new Intent();
                                                    intent.setAction("android.intent.action.VIEW");
                                                    Uri content_url = Uri.parse("http://www.vendor.example/price.html?name=tbcjyx&mac=" + test1);
                                                    intent.setData(content_url);
                                                    startActivity(intent);
                                                }
                                            });
                                            builder7.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                }
                                            });
                                            builder7.show();
                                            return;
                                        }
                                    }
                                }
                                webView.loadUrl(strurl);
                                startTimer();
                            }
                        };
                        // 在Handler的postDelayed方法中传入定的runnable
                        handler1.postDelayed(runnable1, sj*1000+6000);
                    }
                }
            };
            // 在Handler的postDelayed方法中传入定的runnable
            handler3.postDelayed(runnable3, tw*1000+3000);
        }
    }
    public static class NetUtil {
        public static boolean isNetConnected(Context context) {
            ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connectivity.getActiveNetworkInfo();
            return networkInfo != null && networkInfo.isAvailable();
        }
    }
    //创建一个webViewClient
    class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if(url != null && url.contains("com.evdevia.yhoradio")){
                Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.evdevia.yhoradio");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
                return true;
            }
            else if(url != null && url.contains("com.evdevia.yhotv")){
                Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.evdevia.yhotv");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
                return true;
            }
            else if(url != null && url.contains("com.evdevia.yhobook")){
                Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.evdevia.yhobook");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
                return true;
            }
            else if(url != null && url.contains("com.evdevia.yholisten")){
                Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.evdevia.yholisten");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
                return true;
            }
            else if(url != null && url.contains("myradioapp.html")) {
                Uri uri = Uri.parse("http://vendor.example/myradioapp.html?name=yhoradio&mac=Examplesite");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
                return true;
            }
            else if(url != null && url.contains("mytvapp.html")) {
                Uri uri = Uri.parse("http://vendor.example/mytvapp.html?name=yhotv&mac=Examplesite");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
                return true;
            }
            else if(url != null && url.contains("mybookapp.html")) {
                Uri uri = Uri.parse("http://vendor.example/mybookapp.html?name=yhobook&mac=Examplesite");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
                return true;
            }
            else if(url != null && url.contains("mylistenapp.html")) {
                Uri uri = Uri.parse("http://vendor.example/mylistenapp.html?name=yholisten&mac=Examplesite");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
                return true;
            }
            else if(url != null && url.contains("mylistenprice.html")) {
                Uri uri = Uri.parse("http://www.vendor.example/mylistenprice.html?name=yholisten&mac="+test1);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
                return true;
            }
            else if(url != null && url.contains("www.vendor.example")) {
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
                return true;
            }
            return false;
        }
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            if (errorCode == WebViewClient.ERROR_HOST_LOOKUP) {
                String error = "<center><table border=0 cellpadding=0 cellspacing=0 style=\"width:100%;height:100%\"><tr>" +
                        "<td style=\"FONT-SIZE: 20px;\" align=\"center\" valign=\"middle\">" +
                        "<a href=\"javascript:window.location.replace('" + strurl + "');\"> <b>信号丢失！ 点击刷新页面</b> </a>" +
                        "</td>" +
                        "</tr></table>";
                webView.loadData(error, "text/html", null);
                new AlertDialog.Builder(MainActivity.this).setTitle("网络出错，请检查网络连接！").setPositiveButton("确认", null).create().show();
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            strurl =url;
            super.onPageStarted(view, url, favicon);
        }

        @SuppressLint("JavascriptInterface")
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            fbButton.getText().toString().equals("停止");
        }
    }
    private static class MyWebChromeClient extends WebChromeClient {
        @Override
        public void onRequestFocus(WebView view) {
            super.onRequestFocus(view);
        }

        @Override
        public View getVideoLoadingProgressView() {
            return null;
        }
        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            return false;
        }

        @Override
        public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
            return false;
        }

        @Override
        public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
            return false;
        }
    }
    /**
     * 描述：供页面JS回调的类.
     *
     */
    public class InJavaScriptLocalObj {
        private String value = "";
        public String getValue() {
            return value;
        }
        @JavascriptInterface
        public void getShareContent(String value){
            Log.d("HTML", value);
            this.value= value;
            favorhtml=value;
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == INFILE_CODE){
            Uri uri = data.getData();
            FileChooseUtil fileChooseUtil = FileChooseUtil.getInstance(this);
            // 获取文件路径
            chooseFilePath =fileChooseUtil.getChooseFileResultPath(uri);
            if(!chooseFilePath.contains(".txt")){
                AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this); // 创建对话框警告窗口
                builder.setIcon(R.drawable.yyhoo);
                builder.setTitle("温馨提示：");
                builder.setMessage("请选择以UTF8格式编辑保存的TXT文本文件！ ");
                builder.show();
                return;
            }
            sendFileMessage();
        }
    }
    private void sendFileMessage() {
        InputStream fs = null;
        try {
            fs = new FileInputStream(chooseFilePath);
        } catch(FileNotFoundException e) {
            e.printStackTrace();
            return;
        }
        BufferedReader bufr = new BufferedReader(new InputStreamReader(fs));
        String line = null;
        while (true) {
            try {
                if (!((line = bufr.readLine()) != null)) break;
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (listview1.getVisibility() == View.VISIBLE) {
                ListElementsArrayList1.add(line);
                // Notify the adapter that the data has changed so it can update the views
                int count = ListElementsArrayList1.size()-1;
                ListElementsArrayList1.set(0,"目标地址列表："+count);
                adapter1.notifyDataSetChanged();
            }
            else{
                ListElementsArrayList2.add(line);
                // Notify the adapter that the data has changed so it can update the views
                int count = ListElementsArrayList2.size()-1;
                ListElementsArrayList2.set(0,"帖子内容列表："+count);
                adapter2.notifyDataSetChanged();
            }

        }
        try {
            bufr.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
