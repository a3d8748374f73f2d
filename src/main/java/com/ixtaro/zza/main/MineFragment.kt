/*
 * Shows the profile and settings screen: a fixed app name plus one click listener per icon, all
 * attached in initView once the view exists. The icons open About, the privacy page in WebPage or
 * Feedback. Others clear the cached-file table, run an update-check display or share the app as
 * plain text. The cache-clear and update-check actions both show a loading tip for 500 ms before a
 * toast.
 */
package com.ixtaro.zza.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.ixtaro.zza.R
import com.ixtaro.zza.act.AboutActivity
import com.ixtaro.zza.act.FeedbackActivity
import com.ixtaro.zza.act.RefreshEvent
import com.ixtaro.zza.act.WebPage
import com.ixtaro.zza.model.CacheFile
import com.ixtaro.zza.model.DatabaseHelp
import com.ixtaro.zza.utils.UrlConst
import org.greenrobot.eventbus.EventBus

class MineFragment : Fragment() {
    var cnt = 0
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_mine, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        context?.getSharedPreferences("config", Context.MODE_PRIVATE)
        val tvApp = requireView().findViewById<TextView>(R.id.tv_app_name)
        tvApp.text = "可口的披萨店"
        requireView().findViewById<ImageView>(R.id.m1).setOnClickListener {
            startActivity(Intent(activity, AboutActivity::class.java))
        }



        requireView().findViewById<ImageView>(R.id.m2).setOnClickListener {
            val targetActivity = Intent(activity, WebPage::class.java)
            targetActivity.putExtra("data:title", "用户协议与隐私与政策")
            // Passes the title and link under the same data:title and data:link keys
            // HotpotFragment uses for WebPage. The link comes from UrlConst.getAppPrivacy().
            targetActivity.putExtra("data:link", UrlConst.getAppPrivacy())
            startActivity(targetActivity)
        }




        requireView().findViewById<ImageView>(R.id.m3).setOnClickListener {
            val targetActivity = Intent(activity, FeedbackActivity::class.java)
            startActivity(targetActivity)
        }


        requireView().findViewById<ImageView>(R.id.m5).setOnClickListener {
            val tipDialog = QMUITipDialog.Builder(activity)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("清理中...")
                .create()
            tipDialog.show()
            // Deletes every row of cache_file_info synchronously on the main thread, before the
            // delay starts.
            val cacheFileDao = DatabaseHelp.getHelp(context).getDao(CacheFile::class.java)
            cacheFileDao.executeRaw("delete from cache_file_info")
            // Resetting the sqlite_sequence entry restarts the AUTOINCREMENT counter, so the next
            // inserted row gets id 1 instead of continuing from the old maximum.
            cacheFileDao.executeRaw("update sqlite_sequence SET seq = 0 where name ='cache_file_info'")

            // Handler() binds to the click's thread, the main looper, so the dismiss and toast run
            // on the UI thread 500 ms later. The RefreshEvent tells EventBus subscribers to reload
            // now that the table is empty.
            Handler().postDelayed({
                tipDialog.dismiss()
                Toast.makeText(activity, "清理成功", Toast.LENGTH_LONG).show()
                EventBus.getDefault().post(RefreshEvent())
            }, 500)
        }


        requireView().findViewById<ImageView>(R.id.m4).setOnClickListener {
            val tipDialog = QMUITipDialog.Builder(activity)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("检查中...")
                .create()
            tipDialog.show()
            // Nothing is queried here: the tip shows for 500 ms and then a fixed latest-version
            // toast appears.
            Handler().postDelayed({
                tipDialog.dismiss()
                Toast.makeText(activity, "当前为最新版本", Toast.LENGTH_LONG).show()
            }, 500)
        }

        requireView().findViewById<ImageView>(R.id.m6).setOnClickListener{
            val shareIntent = Intent()
            //设置分享行为
            shareIntent.action = Intent.ACTION_SEND
            shareIntent.type = "text/plain"
            //添加分享内容
            shareIntent.putExtra(Intent.EXTRA_TEXT, "应用市场搜索《可口的披萨店》下载体验")
            // createChooser makes the system show an app picker on every tap, titled with the
            // string given here.
            startActivity(Intent.createChooser(shareIntent, "应用分享"))
        }

    }
}
