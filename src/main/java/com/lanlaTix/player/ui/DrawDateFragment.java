package com.lanlaTix.player.ui;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.app.ritmuTv.R;
import com.app.ritmutv.player.ui.HomePageActivity;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import common.network.api.client.service.ApiClient;

import e.Lazy;
import e.LazyKt;
import e.Metadata;
import e.TuplesKt;
import e.i0.c.Function0;
import e.i0.d.DefaultConstructorMarker;
import e.i0.d.Intrinsics;
import e.i0.d.Lambda;
import e.i0.d.PropertyReference1Impl;
import e.i0.d.Reflection;
import e.l0.KProperty;

import f.ResponseBody;

import i.Call;
import i.Callback;
import i.Converter;
import i.Response;
import i.Retrofit;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import ui.ids.ViewIds;
import common.player.core.base.BaseFragment;
import common.player.core.util.ViewUtils;
import common.player.core.data.model.DrawItem;
import common.player.core.data.model.DrawListResponse;
import common.player.core.data.model.ErrorResponse;

@Metadata(d1 = "\0B\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0002\b\u000b\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0010\u0002\n\u0002\b\b\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0003\u0018\0 /2\u00020\u0001:\u0001/B\u0005\u00a2\u0006\u0002\u0010\u0002J\b\u0010!\u001a\u00020\"H\u0002J\b\u0010#\u001a\u00020\"H\u0002J\b\u0010$\u001a\u00020\"H\u0002J\u0018\u0010%\u001a\u00020\"2\u0006\u0010&\u001a\u00020\u00042\u0006\u0010'\u001a\u00020\u0004H\u0002J\b\u0010(\u001a\u00020\"H\u0016J\u001a\u0010)\u001a\u00020\"2\u0006\u0010*\u001a\u00020+2\b\u0010,\u001a\u0004\u0018\u00010-H\u0017J\b\u0010.\u001a\u00020\"H\u0002R\u001a\u0010\u0003\u001a\u00020\u0004X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0005\u0010\u0006\"\u0004\b\u0007\u0010\bR\u001a\u0010\t\u001a\u00020\u0004X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\n\u0010\u0006\"\u0004\b\u000b\u0010\bR\u001a\u0010\f\u001a\u00020\u0004X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\r\u0010\u0006\"\u0004\b\u000e\u0010\bR\u001b\u0010\u000f\u001a\u00020\u00108FX\u0086\u0084\u0002\u00a2\u0006\f\n\u0004\b\u0013\u0010\u0014\u001a\u0004\b\u0011\u0010\u0012R\u001c\u0010\u0015\u001a\u0004\u0018\u00010\u0016X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0017\u0010\u0018\"\u0004\b\u0019\u0010\u001aR\u001c\u0010\u001b\u001a\u0004\u0018\u00010\u001cX\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u001d\u0010\u001e\"\u0004\b\u001f\u0010 \u00a8\u00060",
        d2 = {"Lcom/lanlaTix/player/ui/SelectionFragment;", "Lcom/lanlaTix/player/base/KotlinBaseFragment;", "()V", "SelectedDay", "", "getSelectedDay", "()Ljava/lang/String;", "setSelectedDay", "(Ljava/lang/String;)V", "SelectedMonth", "getSelectedMonth", "setSelectedMonth", "SelectedYear", "getSelectedYear", "setSelectedYear", "adapter", "Lcom/lanlaTix/player/ui/DrawDateAdapter;", "getAdapter", "()Lcom/lanlaTix/player/ui/DrawDateAdapter;", "adapter$delegate", "Lkotlin/Lazy;", "date", "Ljava/util/Calendar;", "getDate", "()Ljava/util/Calendar;", "setDate", "(Ljava/util/Calendar;)V", "progressDialog", "Landroid/app/ProgressDialog;", "getProgressDialog", "()Landroid/app/ProgressDialog;", "setProgressDialog", "(Landroid/app/ProgressDialog;)V", "dateDialog", "", "dateDialog1", "getData", "getDrawList", "selectedDate", "endDate", "onResume", "onViewCreated", "view", "Landroid/view/View;", "savedInstanceState", "Landroid/os/Bundle;", "showErrorPopup", "Companion", "app_release"},
        mv = {1, 1, 13})
public final class DrawDateFragment extends BaseFragment {
    
    private String SelectedDay = "";
    private String SelectedMonth = "";
    private String SelectedYear = "";
    private Calendar date;
    static final KProperty[] delegatedProperties = new KProperty[]{Reflection.property1(new PropertyReference1Impl(Reflection.a(DrawDateFragment.class), "adapter", "getAdapter()Lcom/lanlaTix/player/ui/DrawDateAdapter;"))};

    static {
        new DrawDateFragment.Companion(null);
    }

    private ProgressDialog progressDialog;
    private final Lazy adapter$delegate;
    
    private final void dateDialog1() {
        DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public final void onDateSet(DatePicker picker, int year, int month, int dayOfMonth) {
                TextView dateView = (TextView) DrawDateFragment.this.getCachedView(ViewIds.txtDate1);
                Intrinsics.a(dateView, "txtDate1");
                dateView.setText((CharSequence) ((new StringBuilder()).append(year).append("-").append(month + 1).append("-").append(dayOfMonth)).toString());
            }
        };
        FragmentActivity activity = this.f();
        if (activity == null) {
            Intrinsics.a();
        }

        Calendar calendar = this.date;
        if (calendar == null) {
            Intrinsics.a();
        }

        int year = calendar.get(1);
        calendar = this.date;
        if (calendar == null) {
            Intrinsics.a();
        }

        int month = calendar.get(2);
        calendar = this.date;
        if (calendar == null) {
            Intrinsics.a();
        }

        int day = calendar.get(5);

        DatePickerDialog dialog = new DatePickerDialog(activity, mDateSetListener, year, month, day);

        dialog.show();
    }
    
    public final DrawListAdapter getAdapter() {
        Lazy lazy = this.adapter$delegate;
        KProperty property = delegatedProperties[0];
        return (DrawListAdapter) lazy.getValue();
    }

    public final ProgressDialog getProgressDialog() {
        return this.progressDialog;
    }
    
    private final void validateAndLoad() {
        String msg;
        if (ViewUtils.isNetworkAvailable()) {
            TextView startView = (TextView) this.getCachedView(ViewIds.txtDate);
            Intrinsics.a(startView, "txtDate");
            msg = startView.getText().toString();
            TextView endView = (TextView) this.getCachedView(ViewIds.txtDate1);
            Intrinsics.a(endView, "txtDate1");
            if (ViewUtils.isEndDateValid(msg, endView.getText().toString())) {
                startView = (TextView) this.getCachedView(ViewIds.txtDate);
                Intrinsics.a(startView, "txtDate");
                msg = startView.getText().toString();
                TextView endDateView = (TextView) this.getCachedView(ViewIds.txtDate1);
                Intrinsics.a(endDateView, "txtDate1");
                this.loadDraws(msg, endDateView.getText().toString());
                return;
            }

            msg = "End date cannot before start date";
        } else {
            msg = "enable internet";
        }

        ViewUtils.showMessage(msg);
    }
    
    private final void loadDraws(String selectedDate, String endDate) {
        ProgressDialog dialog = this.progressDialog;
        if (dialog == null) {
            Intrinsics.a();
        }

        dialog.show();

        final Gson gson = new Gson();
        String DrawType = "0";
        Bundle arguments = this.k();
        if (arguments != null) {
            DrawType = arguments.getString("DrawType", "0");
        }

        Call<JsonObject> call = null;
        if (Intrinsics.areEqual((Object) DrawType, (Object) "0")) {
            call = ApiClient.getService(this.f()).getDefaultDraws(selectedDate, endDate, "getDrawValue");
        } else {
            call = ApiClient.getService(this.f()).getOtherDraws(selectedDate, endDate, "getDrawValue");
        }

        if (call != null) {
            call.enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    if (response.a() == null && response.c() != null) {
                        Retrofit retrofit = ApiClient.retrofit;
                        if (retrofit == null) {
                            Intrinsics.a();
                        }

                        Converter converter = retrofit.b(ErrorResponse.class, new Annotation[0]);
                        try {
                            Object converted;
                            ResponseBody errorBody = response.c();
                            if (errorBody != null) {
                                converted = converter.convert(errorBody);
                            } else {
                                Intrinsics.a();
                                converted = null;
                            }
                            ErrorResponse errorResponse = (ErrorResponse) converted;
                            String message;
                            if (errorResponse == null || (message = errorResponse.getMessage()) == null) {
                                message = "";
                            }
                            Toast.makeText(DrawDateFragment.this.f(), message, Toast.LENGTH_SHORT).show();

                            return;
                        } catch (IOException e) {
                            ProgressDialog progress = DrawDateFragment.this.getProgressDialog();
                            if (progress == null) {
                                Intrinsics.a();
                            }

                            progress.hide();

                            DrawDateFragment.this.showErrorDialog();
                            e.printStackTrace();
                            return;
                        }
                    }

                    if (response.a() != null) {
                        LinearLayout drawLayout = (LinearLayout) DrawDateFragment.this.getCachedView(ViewIds.layout_draw);
                        if (drawLayout != null) {
                            Object body = response.a();
                            if (body == null) {
                                Intrinsics.a();
                            }

                            Intrinsics.a(body, "response.body()!!");
                            JsonElement status = ((JsonObject) body).getAsJsonObject().get("Status");
                            Intrinsics.a(status, "response.body()!!.asJsonObject.get(\"Status\")");
                            if (status.getAsString().equals("Failure")) {
                                DrawDateFragment.this.getAdapter().clearItems();
                                DrawDateFragment.this.getAdapter().d();
                                drawLayout = (LinearLayout) DrawDateFragment.this.getCachedView(ViewIds.layout_draw);
                                Intrinsics.a(drawLayout, "layout_draw");
                                ViewUtils.hide((View) drawLayout);
                                TextView emptyView = (TextView) DrawDateFragment.this.getCachedView(ViewIds.txtEmpty);
                                if (emptyView != null) {
                                    ViewUtils.show((View) emptyView);
                                }
                                emptyView = (TextView) DrawDateFragment.this.getCachedView(ViewIds.txtEmpty);
                                Intrinsics.a(emptyView, "txtEmpty");
                                Object failureBody = response.a();
                                if (failureBody == null) {
                                    Intrinsics.a();
                                }

                                Intrinsics.a(failureBody, "response.body()!!");
                                JsonElement message = ((JsonObject) failureBody).getAsJsonObject().get("Message");
                                Intrinsics.a(message, "response.body()!!.asJsonObject.get(\"Message\")");
                                emptyView.setText((CharSequence) message.getAsString().toString());
                            }
                            else
                            {
                                TextView emptyView = (TextView) DrawDateFragment.this.getCachedView(ViewIds.txtEmpty);
                                if (emptyView != null) {
                                    ViewUtils.hide((View) emptyView);
                                }
                                drawLayout = (LinearLayout) DrawDateFragment.this.getCachedView(ViewIds.layout_draw);
                                Intrinsics.a(drawLayout, "layout_draw");
                                ViewUtils.show((View) drawLayout);

                                DrawListResponse drawList = gson.fromJson(response.a(), DrawListResponse.class);
                                Iterable draws = drawList.getDraws();
                                if (draws == null) {
                                    Intrinsics.a();
                                }

                                // Group the draws by date, keeping the order in which they arrived.
                                Map groups = new LinkedHashMap();
                                for (Object element : draws) {
                                    DrawItem item = (DrawItem) element;
                                    if (item == null) {
                                        Intrinsics.a();
                                    }

                                    String key = item.getDate();
                                    Object group = groups.get(key);
                                    if (group == null) {
                                        group = new ArrayList();
                                        groups.put(key, group);
                                    }
                                    ((List) group).add(element);
                                }

                                ArrayList pairs = new ArrayList(groups.size());
                                for (Map.Entry entry : (Set<Map.Entry>) groups.entrySet()) {
                                    pairs.add(TuplesKt.to(entry.getKey(), entry.getValue()));
                                }

                                TextView titleView = (TextView) DrawDateFragment.this.getCachedView(ViewIds.txtEmpty);
                                Intrinsics.a(titleView, "txtEmpty");
                                List<DrawItem> items = drawList.getDraws();
                                if (items == null) {
                                    Intrinsics.a();
                                }

                                DrawItem first = items.get(0);
                                if (first == null) {
                                    Intrinsics.a();
                                }

                                titleView.setText((CharSequence) String.valueOf(first.getDate()));

                                DrawDateFragment.this.getAdapter().clearItems();
                                DrawDateFragment.this.getAdapter().setItems(pairs);
                                DrawDateFragment.this.getAdapter().d();
                            }
                        }
                        ProgressDialog progress = DrawDateFragment.this.getProgressDialog();
                        if (progress != null)
                            progress.hide();
                    }
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    ProgressDialog progress = DrawDateFragment.this.getProgressDialog();
                    if (progress == null) {
                        Intrinsics.a();
                    }

                    progress.hide();
                    DrawDateFragment.this.showErrorDialog();
                }
            });
        }
    }
    
    private final void dateDialog() {
        DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public final void onDateSet(DatePicker picker, int year, int month, int dayOfMonth) {
                TextView dateView = (TextView) DrawDateFragment.this.getCachedView(ViewIds.txtDate);
                Intrinsics.a(dateView, "txtDate");
                dateView.setText((CharSequence) ((new StringBuilder()).append(year).append("-").append(month + 1).append("-").append(dayOfMonth)).toString());
            }
        };
        FragmentActivity activity = this.f();
        if (activity == null) {
            Intrinsics.a();
        }

        Calendar calendar = this.date;
        if (calendar == null) {
            Intrinsics.a();
        }

        int year = calendar.get(1);
        calendar = this.date;
        if (calendar == null) {
            Intrinsics.a();
        }

        int month = calendar.get(2);
        calendar = this.date;
        if (calendar == null) {
            Intrinsics.a();
        }

        int day = calendar.get(5);

        DatePickerDialog dialog = new DatePickerDialog(activity, mDateSetListener, year, month, day);

        dialog.show();
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public DrawDateFragment() {
        super(R.layout.fragment_selection);
        // Builds the adapter lazily from the fragment's context.
        final class AdapterInitializer extends Lambda<DrawListAdapter> implements Function0<DrawListAdapter> {
            AdapterInitializer() {
                super(0);
            }

            @Override
            public final DrawListAdapter invoke() {
                Context context = DrawDateFragment.this.m();
                if (context == null) {
                    Intrinsics.a();
                }
                Intrinsics.a(context, "context!!");
                return new DrawListAdapter(context);
            }
        }
        this.adapter$delegate = LazyKt.lazy(new AdapterInitializer());
    }

    private void showErrorDialog() {
        FragmentActivity activity = this.f();
        if (activity == null) {
            Intrinsics.a();
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.b("Lucky Music");
        builder.a("Something went wrong \nPlease try again");
        builder.a("OK", new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialog, int which) {
                ComponentActivity current = DrawDateFragment.this.f();
                if (current != null) {
                    current.onBackPressed();
                }

            }
        });
        Dialog alertDialog = builder.a();
        Intrinsics.a(alertDialog, "alertDialog.create()");
        alertDialog.setCanceledOnTouchOutside(false);

        alertDialog.show();
    }

    // Drops the cached views along with the base class hook.
    @Override
    public void O() {
        super.O();
        clearCachedViews();
    }

    @Override
    public void onResume() {
        super.onResume();
        HomePageActivity.Companion.setSelectedTab(3);
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        TextView textView = (TextView) this.getCachedView(ViewIds.txtDate);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                DrawDateFragment.this.dateDialog();
            }
        });

        textView = (TextView) this.getCachedView(ViewIds.txtDate1);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                DrawDateFragment.this.dateDialog1();
            }
        });

        textView = (TextView) this.getCachedView(ViewIds.txtShow);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                DrawDateFragment.this.validateAndLoad();
            }
        });

        this.progressDialog = new ProgressDialog(this.m());

        ProgressDialog dialog = this.progressDialog;
        if (dialog == null) {
            Intrinsics.a();
        }

        dialog.setMessage((CharSequence) "Wait a sec...");

        dialog = this.progressDialog;
        if (dialog == null) {
            Intrinsics.a();
        }

        dialog.setCanceledOnTouchOutside(false);
        RecyclerView recyclerView = (RecyclerView) this.getCachedView(ViewIds.recyclerView);
        Intrinsics.a(recyclerView, "recyclerView");
        recyclerView.setAdapter(this.getAdapter());

        this.getAdapter().clearItems();
        this.date = Calendar.getInstance();
        this.getAdapter().d();
        Calendar calendar = this.date;
        if (calendar == null) {
            Intrinsics.a();
        }

        this.SelectedYear = String.valueOf(calendar.get(1));
        calendar = this.date;
        if (calendar == null) {
            Intrinsics.a();
        }

        this.SelectedMonth = String.valueOf(calendar.get(2) + 1);
        calendar = this.date;
        if (calendar == null) {
            Intrinsics.a();
        }

        this.SelectedDay = String.valueOf(calendar.get(5));
        textView = (TextView) this.getCachedView(ViewIds.txtDate);
        Intrinsics.a(textView, "txtDate");
        textView.setText((CharSequence) ((new StringBuilder()).append(this.SelectedYear).append("-").append(this.SelectedMonth).append("-").append(this.SelectedDay)).toString());
        textView = (TextView) this.getCachedView(ViewIds.txtDate1);
        Intrinsics.a(textView, "txtDate1");
        textView.setText((CharSequence) ((new StringBuilder()).append(this.SelectedYear).append("-").append(this.SelectedMonth).append("-").append(this.SelectedDay)).toString());
        textView = (TextView) this.getCachedView(ViewIds.txtDate);
        Intrinsics.a(textView, "txtDate");
        String startDate = textView.getText().toString();
        textView = (TextView) this.getCachedView(ViewIds.txtDate);
        Intrinsics.a(textView, "txtDate");
        String endDate = textView.getText().toString();
        this.loadDraws(startDate, endDate);
    }

    private HashMap viewCache;

    // Looks a view up by id once and caches it; null while there is no root view.
    public View getCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(id);
        if (view == null) {
            View root = F();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    @Override
    public void clearCachedViews() {
        if (viewCache != null) viewCache.clear();
    }
}
