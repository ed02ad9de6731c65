/*
 * Supplies a list of reason options, one ChoiceView per NameValueBO showing its text. Views are
 * reused when the list hands one back, and each option is stored under R.string.secondparm for
 * whatever handles selection.
 */
package cn.com.pelrara.parksmanager.enterprise.keyattention;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.com.pelrara.common.view.ChoiceView;
import cn.com.pelrara.parksmanager.R;
import cn.com.pelrara.parksmanager.bo.NameValueBO;

import java.util.List;

/**
 * 操作原因适配器
 */
public class OperationReasonAdapter extends BaseAdapter {
  private Context context;
  private List<NameValueBO> data;

  public OperationReasonAdapter(Context context, List<NameValueBO> data) {
    super();
    this.context = context;
    this.data = data;
  }

  /**
   * 判断list数据是否为空
   *
   * @return
   */
  private boolean isDataEmpty() {
    // Null data counts as empty, which gives a count of 0.
    return data == null || data.isEmpty();
  }

  @Override
  public int getCount() {
    return isDataEmpty() ? 0 : data.size();
  }

  @Override
  public Object getItem(int position) {
    return isDataEmpty() ? null : data.get(position);
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    if (isDataEmpty()) {
      return null;
    }
    NameValueBO nameValueBO = data.get(position);
    ChoiceView choiceView;
    if (convertView == null) {
      // Every view this adapter returns is a ChoiceView built here, so the cast on reuse holds.
      choiceView = new ChoiceView(context);
    } else {
      choiceView = (ChoiceView) convertView;
    }
    if (nameValueBO != null) {
      choiceView.setText(nameValueBO.getText());
    }
    // Stored even when null, so a reused view never keeps an earlier option.
    choiceView.setTag(R.string.secondparm, nameValueBO);
    return choiceView;
  }
}
