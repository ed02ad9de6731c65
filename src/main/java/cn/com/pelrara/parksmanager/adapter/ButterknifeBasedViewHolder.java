package cn.com.pelrara.parksmanager.adapter;

import android.view.View;

import butterknife.ButterKnife;

/**
 * A row holder whose @Bind fields ButterKnife fills from the row view.
 */
public class ButterknifeBasedViewHolder
{
    public final View itemView;

    public ButterknifeBasedViewHolder(View itemView)
    {
        this.itemView = itemView;
        ButterKnife.bind(this, itemView);
    }
}
