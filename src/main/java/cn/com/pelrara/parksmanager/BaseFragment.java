/*
 * Base for fragments that report their title to the host and request fragment switches through the
 * FragmentSwitchListoner passed to setFsListener; subclasses must implement handleFragment and
 * handleRereshView.
 */
package cn.com.pelrara.parksmanager;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

public abstract class BaseFragment extends Fragment
{

	protected FragmentSwitchListoner fsListener;

	protected String title;

	/**
	 * 切换fragment监听器
	 * 
	 */
	public interface FragmentSwitchListoner
	{
		/**
		 * 后退
		 * @param fragment 当前fragment
		 */
		void onBack(BaseFragment fragment);

		/**
		 * 打开新fragment
		 * @param f 当前fragment
		 * @param cls 要打开的fragment类
		 * @param args 参数
		 */
		void onNew(BaseFragment f, Class<? extends BaseFragment> cls, Bundle args);
		
		/**
		 * fragment获取的数据传给父类activity
		 * @param bundle 数据（含标题）
		 */
		void onHandleParent(Bundle bundle);
	}

	@Override
	public void onResume()
	{
		// Each resume passes the current title, possibly null, to the listener under the key
		// "title" before the framework resume runs; with no listener nothing is sent.
		if (fsListener != null)
		{
			Bundle bundle = new Bundle();
			bundle.putString("title", title);
			fsListener.onHandleParent(bundle);
		}
		super.onResume();
	}

	public abstract void handleFragment(Intent intent);

	public abstract void handleRereshView();

	public String getTitle()
	{
		return title;
	}

	public void setTitle(String title)
	{
		this.title = title;
	}

	public FragmentSwitchListoner getFsListener()
	{
		return fsListener;
	}

	public void setFsListener(FragmentSwitchListoner fsListener)
	{
		this.fsListener = fsListener;
	}
}
