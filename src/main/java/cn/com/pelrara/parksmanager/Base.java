package cn.com.pelrara.parksmanager;

import android.content.Context;
import android.content.res.Resources;

/**
 * Holds the application context so that classes without a Context (adapters, enums) can read
 * resources. PelraraApplication calls initialize before any screen starts.
 */
public class Base
{
    private static Context context;

    public static void initialize(Context ctx)
    {
        context = ctx;
    }

    public static Resources getResources()
    {
        return context.getResources();
    }
}
