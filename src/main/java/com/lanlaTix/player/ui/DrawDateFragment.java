/*
 * Lets the user pick a start date and an end date, fetches draw results for that range from the
 * API, and shows them grouped by date in a RecyclerView. onViewCreated sets up the three click
 * listeners, the progress dialog and the date Calendar, fills both date fields with today's date,
 * and runs a first load. A tap on txtShow goes through validateAndLoad, which checks the network
 * and the date order before calling loadDraws. loadDraws chooses one of two service calls from the
 * DrawType argument. Its callback either shows the server's failure message in txtEmpty or
 * regroups the draws and passes them to the lazily built adapter. The progressDialog and date
 * fields are set only in onViewCreated, so they must exist before any dialog or load method runs.
 */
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

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.TuplesKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Converter;
import retrofit2.Response;
import retrofit2.Retrofit;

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

public final class DrawDateFragment extends BaseFragment {
    
    /**
     * Today's date split into text parts, set in onViewCreated. The month is stored 1-based
     * without padding, so month index 2 is stored as "3".
     */
    private String SelectedDay = "";
    private String SelectedMonth = "";
    private String SelectedYear = "";
    /**
     * Set only in onViewCreated from Calendar.getInstance(). Picking a date never updates it, so
     * both pickers always open on the date captured when the view was created.
     */
    private Calendar date;
    /**
     * Kotlin reflection reference describing the adapter property that lazyAdapter backs.
     */
    static final KProperty[] delegatedProperties = new KProperty[]{Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(DrawDateFragment.class), "adapter", "getAdapter()Lcom/lanlaTix/player/ui/DrawListAdapter;"))};

    static {
        new DrawDateFragment.Companion(null);
    }

    /**
     * Created in onViewCreated. loadDraws shows it, the response and failure callbacks hide it,
     * and onDestroyView dismisses it.
     */
    private ProgressDialog progressDialog;
    /**
     * Builds the DrawListAdapter from the fragment context on the first getAdapter call, then
     * returns that same instance on later calls.
     */
    private final Lazy lazyAdapter;
    
    /**
     * Opens a date picker and writes the chosen date into txtDate1 as year-month-day with no zero
     * padding. The picker's month is 0-based, so month index 11 and day 4 are written as
     * "...-12-4".
     */
    private final void endDateDialog() {
        DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public final void onDateSet(DatePicker picker, int year, int month, int dayOfMonth) {
                TextView dateView = (TextView) DrawDateFragment.this.getCachedView(ViewIds.txtDate1);
                Intrinsics.checkExpressionValueIsNotNull(dateView, "txtDate1");
                dateView.setText(((new StringBuilder()).append(year).append("-").append(month + 1).append("-").append(dayOfMonth)).toString());
            }
        };
        // getActivity returns null once the fragment is detached. The dialog needs the activity as
        // its context, so the method throws NullPointerException in that case instead of opening.
        FragmentActivity activity = this.getActivity();
        if (activity == null) {
            Intrinsics.throwNpe();
        }

        // Each of the picker's starting values is read from date. Since date is only set in
        // onViewCreated, calling this method any earlier throws.
        Calendar calendar = this.date;
        if (calendar == null) {
            Intrinsics.throwNpe();
        }

        int year = calendar.get(Calendar.YEAR);
        calendar = this.date;
        if (calendar == null) {
            Intrinsics.throwNpe();
        }

        int month = calendar.get(Calendar.MONTH);
        calendar = this.date;
        if (calendar == null) {
            Intrinsics.throwNpe();
        }

        int day = calendar.get(Calendar.DAY_OF_MONTH);

        // The month is passed 0-based, as Calendar holds it, which is the form DatePickerDialog
        // expects.
        DatePickerDialog dialog = new DatePickerDialog(activity, mDateSetListener, year, month, day);

        dialog.show();
    }
    
    /**
     * The first call runs the lazy initializer, which throws if the fragment has no context at
     * that moment.
     */
    public final DrawListAdapter getAdapter() {
        return (DrawListAdapter) this.lazyAdapter.getValue();
    }

    public final ProgressDialog getProgressDialog() {
        return this.progressDialog;
    }
    
    /**
     * Handles the txtShow tap. The network check comes first, so when offline the user always gets
     * the internet message whatever the dates are. When online and ViewUtils.isEndDateValid
     * accepts the two field texts (start first), it loads draws; otherwise it shows the date-order
     * message.
     */
    private final void validateAndLoad() {
        String msg;
        if (ViewUtils.isNetworkAvailable()) {
            TextView startView = (TextView) this.getCachedView(ViewIds.txtDate);
            Intrinsics.checkExpressionValueIsNotNull(startView, "txtDate");
            msg = startView.getText().toString();
            TextView endView = (TextView) this.getCachedView(ViewIds.txtDate1);
            Intrinsics.checkExpressionValueIsNotNull(endView, "txtDate1");
            if (ViewUtils.isEndDateValid(msg, endView.getText().toString())) {
                // Reads both fields again before loading. The texts are the same ones that just
                // passed the check.
                startView = (TextView) this.getCachedView(ViewIds.txtDate);
                Intrinsics.checkExpressionValueIsNotNull(startView, "txtDate");
                msg = startView.getText().toString();
                TextView endDateView = (TextView) this.getCachedView(ViewIds.txtDate1);
                Intrinsics.checkExpressionValueIsNotNull(endDateView, "txtDate1");
                this.loadDraws(msg, endDateView.getText().toString());
                return;
            }

            msg = "End date cannot before start date";
        } else {
            msg = "enable internet";
        }

        ViewUtils.showMessage(msg);
    }
    
    /**
     * Shows the progress dialog and sends an asynchronous request for the range. Nothing is
     * returned here; the result is handled later in the Retrofit callback.
     */
    private final void loadDraws(String startDate, String endDate) {
        // Throws if this is called before onViewCreated has built the dialog.
        ProgressDialog dialog = this.progressDialog;
        if (dialog == null) {
            Intrinsics.throwNpe();
        }

        dialog.show();

        final Gson gson = new Gson();
        // DrawType defaults to "0" when the arguments bundle or the key is missing. "0" selects
        // getDefaultDraws and any other value selects getOtherDraws; both get the same dates and
        // the "getDrawValue" string.
        String DrawType = "0";
        Bundle arguments = this.getArguments();
        if (arguments != null) {
            DrawType = arguments.getString("DrawType", "0");
        }

        Call<JsonObject> call = null;
        if (Intrinsics.areEqual(DrawType, "0")) {
            call = ApiClient.getService(this.getActivity()).getDefaultDraws(startDate, endDate, "getDrawValue");
        } else {
            call = ApiClient.getService(this.getActivity()).getOtherDraws(startDate, endDate, "getDrawValue");
        }

        if (call != null) {
            // enqueue returns at once, and onResponse or onFailure runs later. By then
            // getCachedView may return null if the view has gone, and only some branches below
            // check for that.
            call.enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    // Error path: Retrofit gives no parsed body but does give an error body, as it
                    // does for a non-success HTTP status. The error JSON is converted into an
                    // ErrorResponse using the shared Retrofit instance's converter.
                    if (response.body() == null && response.errorBody() != null) {
                        Retrofit retrofit = ApiClient.retrofit;
                        if (retrofit == null) {
                            Intrinsics.throwNpe();
                        }

                        Converter converter = retrofit.responseBodyConverter(ErrorResponse.class, new Annotation[0]);
                        try {
                            Object converted;
                            ResponseBody errorBody = response.errorBody();
                            if (errorBody != null) {
                                converted = converter.convert(errorBody);
                            } else {
                                Intrinsics.throwNpe();
                                converted = null;
                            }
                            ErrorResponse errorResponse = (ErrorResponse) converted;
                            String message;
                            // If the ErrorResponse or its message is missing, the toast shows an
                            // empty string instead of failing.
                            if (errorResponse == null || (message = errorResponse.getMessage()) == null) {
                                message = "";
                            }
                            Toast.makeText(DrawDateFragment.this.getActivity(), message, Toast.LENGTH_SHORT).show();
                            ProgressDialog progress = DrawDateFragment.this.getProgressDialog();
                            if (progress != null)
                                progress.hide();
                            // Returns so the success handling below is not also attempted for the
                            // same response.
                            return;
                        } catch (IOException e) {
                            ProgressDialog progress = DrawDateFragment.this.getProgressDialog();
                            if (progress == null) {
                                Intrinsics.throwNpe();
                            }

                            progress.hide();

                            DrawDateFragment.this.showErrorDialog();
                            e.printStackTrace();
                            return;
                        }
                    }

                    // Success path. If layout_draw cannot be found, no results are shown, but the
                    // progress dialog is still hidden at the end.
                    if (response.body() != null) {
                        LinearLayout drawLayout = (LinearLayout) DrawDateFragment.this.getCachedView(ViewIds.layout_draw);
                        if (drawLayout != null) {
                            JsonObject body = response.body();
                            if (body == null) {
                                Intrinsics.throwNpe();
                            }

                            Intrinsics.checkExpressionValueIsNotNull(body, "response.body()!!");
                            // The JSON must contain a Status member, or the null check throws.
                            // Only the exact string "Failure" takes the failure branch; any other
                            // status is treated as a draw list.
                            JsonElement status = body.getAsJsonObject().get("Status");
                            Intrinsics.checkExpressionValueIsNotNull(status, "response.body()!!.asJsonObject.get(\"Status\")");
                            if (status.getAsString().equals("Failure")) {
                                // Failure branch: empties the adapter, hides the list layout,
                                // shows txtEmpty and puts the response's Message text in it. A
                                // missing Message member throws.
                                DrawDateFragment.this.getAdapter().clearItems();
                                DrawDateFragment.this.getAdapter().notifyDataSetChanged();
                                drawLayout = (LinearLayout) DrawDateFragment.this.getCachedView(ViewIds.layout_draw);
                                Intrinsics.checkExpressionValueIsNotNull(drawLayout, "layout_draw");
                                ViewUtils.hide(drawLayout);
                                TextView emptyView = (TextView) DrawDateFragment.this.getCachedView(ViewIds.txtEmpty);
                                if (emptyView != null) {
                                    ViewUtils.show(emptyView);
                                }
                                emptyView = (TextView) DrawDateFragment.this.getCachedView(ViewIds.txtEmpty);
                                Intrinsics.checkExpressionValueIsNotNull(emptyView, "txtEmpty");
                                JsonObject failureBody = response.body();
                                if (failureBody == null) {
                                    Intrinsics.throwNpe();
                                }

                                Intrinsics.checkExpressionValueIsNotNull(failureBody, "response.body()!!");
                                JsonElement message = failureBody.getAsJsonObject().get("Message");
                                Intrinsics.checkExpressionValueIsNotNull(message, "response.body()!!.asJsonObject.get(\"Message\")");
                                emptyView.setText(message.getAsString());
                            }
                            else
                            {
                                // Success branch: hides txtEmpty, shows the list layout, then
                                // parses the same JSON body into a DrawListResponse with Gson.
                                TextView emptyView = (TextView) DrawDateFragment.this.getCachedView(ViewIds.txtEmpty);
                                if (emptyView != null) {
                                    ViewUtils.hide(emptyView);
                                }
                                drawLayout = (LinearLayout) DrawDateFragment.this.getCachedView(ViewIds.layout_draw);
                                Intrinsics.checkExpressionValueIsNotNull(drawLayout, "layout_draw");
                                ViewUtils.show(drawLayout);

                                DrawListResponse drawList = gson.fromJson(response.body(), DrawListResponse.class);
                                Iterable draws = drawList.getDraws();
                                // A missing draws list throws NullPointerException here before any
                                // grouping.
                                if (draws == null) {
                                    Intrinsics.throwNpe();
                                }

                                // Group the draws by date, keeping the order in which they arrived.
                                Map groups = new LinkedHashMap();
                                for (Object element : draws) {
                                    DrawItem item = (DrawItem) element;
                                    if (item == null) {
                                        Intrinsics.throwNpe();
                                    }

                                    // Items with equal getDate values share one list, and the
                                    // LinkedHashMap keeps dates in first-seen order. For example,
                                    // dates A, B, A become A with two items, then B with one.
                                    String key = item.getDate();
                                    Object group = groups.get(key);
                                    if (group == null) {
                                        group = new ArrayList();
                                        groups.put(key, group);
                                    }
                                    ((List) group).add(element);
                                }

                                // Turns each date group into a Kotlin Pair of the date and its
                                // item list, which is the shape passed to setItems.
                                ArrayList pairs = new ArrayList(groups.size());
                                for (Map.Entry entry : (Set<Map.Entry>) groups.entrySet()) {
                                    pairs.add(TuplesKt.to(entry.getKey(), entry.getValue()));
                                }

                                // txtEmpty is hidden in this branch but still gets the first
                                // draw's date. items.get(0) throws when the list is empty.
                                TextView titleView = (TextView) DrawDateFragment.this.getCachedView(ViewIds.txtEmpty);
                                Intrinsics.checkExpressionValueIsNotNull(titleView, "txtEmpty");
                                List<DrawItem> items = drawList.getDraws();
                                if (items == null) {
                                    Intrinsics.throwNpe();
                                }

                                DrawItem first = items.get(0);
                                if (first == null) {
                                    Intrinsics.throwNpe();
                                }

                                titleView.setText(String.valueOf(first.getDate()));

                                // Clears the adapter, gives it the new date groups, then refreshes
                                // the whole RecyclerView.
                                DrawDateFragment.this.getAdapter().clearItems();
                                DrawDateFragment.this.getAdapter().setItems(pairs);
                                DrawDateFragment.this.getAdapter().notifyDataSetChanged();
                            }
                        }
                        // Runs for every non-null body, whichever branch was taken above.
                        ProgressDialog progress = DrawDateFragment.this.getProgressDialog();
                        if (progress != null)
                            progress.hide();
                    }
                }

                // When the request itself fails, the progress dialog is hidden and the error
                // dialog opens, which returns the user from this screen.
                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    ProgressDialog progress = DrawDateFragment.this.getProgressDialog();
                    if (progress == null) {
                        Intrinsics.throwNpe();
                    }

                    progress.hide();
                    DrawDateFragment.this.showErrorDialog();
                }
            });
        }
    }
    
    /**
     * Works like endDateDialog but writes into txtDate. Both pickers open on the date stored in
     * onViewCreated, not on the field's current text.
     */
    private final void startDateDialog() {
        DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public final void onDateSet(DatePicker picker, int year, int month, int dayOfMonth) {
                TextView dateView = (TextView) DrawDateFragment.this.getCachedView(ViewIds.txtDate);
                Intrinsics.checkExpressionValueIsNotNull(dateView, "txtDate");
                dateView.setText(((new StringBuilder()).append(year).append("-").append(month + 1).append("-").append(dayOfMonth)).toString());
            }
        };
        FragmentActivity activity = this.getActivity();
        if (activity == null) {
            Intrinsics.throwNpe();
        }

        Calendar calendar = this.date;
        if (calendar == null) {
            Intrinsics.throwNpe();
        }

        int year = calendar.get(Calendar.YEAR);
        calendar = this.date;
        if (calendar == null) {
            Intrinsics.throwNpe();
        }

        int month = calendar.get(Calendar.MONTH);
        calendar = this.date;
        if (calendar == null) {
            Intrinsics.throwNpe();
        }

        int day = calendar.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog dialog = new DatePickerDialog(activity, mDateSetListener, year, month, day);

        dialog.show();
    }

    /**
     * Holder with no members. The static block calls the constructor that takes the marker, which
     * forwards to the private one.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Inflates fragment_selection through the base class and only registers the adapter
     * initializer. No context is needed until getAdapter is first called.
     */
    public DrawDateFragment() {
        super(R.layout.fragment_selection);
        // Builds the adapter lazily from the fragment's context.
        final class AdapterInitializer extends Lambda<DrawListAdapter> implements Function0<DrawListAdapter> {
            AdapterInitializer() {
                super(0);
            }

            @Override
            public final DrawListAdapter invoke() {
                // Runs on the first getAdapter call and throws if the fragment has no context
                // then.
                Context context = DrawDateFragment.this.getContext();
                if (context == null) {
                    Intrinsics.throwNpe();
                }
                Intrinsics.checkExpressionValueIsNotNull(context, "context!!");
                return new DrawListAdapter(context);
            }
        }
        this.lazyAdapter = LazyKt.lazy(new AdapterInitializer());
    }

    /**
     * Builds an alert with fixed text that touching outside does not dismiss. Its OK button calls
     * onBackPressed on the host activity, leaving this screen.
     */
    private void showErrorDialog() {
        FragmentActivity activity = this.getActivity();
        if (activity == null) {
            Intrinsics.throwNpe();
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("Lucky Music");
        builder.setMessage("Something went wrong \nPlease try again");
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialog, int which) {
                // The activity is looked up again at click time and skipped if the fragment has
                // detached while the dialog was open.
                ComponentActivity current = DrawDateFragment.this.getActivity();
                if (current != null) {
                    current.onBackPressed();
                }

            }
        });
        Dialog alertDialog = builder.create();
        Intrinsics.checkExpressionValueIsNotNull(alertDialog, "alertDialog.create()");
        alertDialog.setCanceledOnTouchOutside(false);

        alertDialog.show();
    }

    // Dismisses the progress dialog and drops the cached views along with the base class hook.
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (progressDialog != null)
            progressDialog.dismiss();
        clearCachedViews();
    }

    /**
     * Each time the fragment resumes, it marks home tab 1 for default draws (no arguments, or
     * DrawType "0") and tab 2 for any other DrawType.
     */
    @Override
    public void onResume() {
        super.onResume();
        Bundle arguments = this.getArguments();
        HomePageActivity.Companion.setSelectedTab(arguments == null || "0".equals(arguments.getString("DrawType", "0")) ? 1 : 2);
    }

    /**
     * The order here matters. loadDraws at the end needs the progress dialog, and both pickers
     * need date, and both are set earlier in this method.
     */
    @Override
    @SuppressLint("SetTextI18n")
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // No null check is made before the cast and listener, so the layout must contain txtDate,
        // txtDate1 and txtShow.
        TextView textView = (TextView) this.getCachedView(ViewIds.txtDate);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                DrawDateFragment.this.startDateDialog();
            }
        });

        textView = (TextView) this.getCachedView(ViewIds.txtDate1);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                DrawDateFragment.this.endDateDialog();
            }
        });

        textView = (TextView) this.getCachedView(ViewIds.txtShow);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                DrawDateFragment.this.validateAndLoad();
            }
        });

        // Built before the first loadDraws call below, which would throw without it.
        this.progressDialog = new ProgressDialog(this.getContext());

        ProgressDialog dialog = this.progressDialog;
        if (dialog == null) {
            Intrinsics.throwNpe();
        }

        dialog.setMessage("Wait a sec...");

        dialog = this.progressDialog;
        if (dialog == null) {
            Intrinsics.throwNpe();
        }

        dialog.setCanceledOnTouchOutside(false);
        RecyclerView recyclerView = (RecyclerView) this.getCachedView(ViewIds.recyclerView);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "recyclerView");
        // Setting the adapter runs the lazy initializer while the fragment has a context.
        recyclerView.setAdapter(this.getAdapter());

        // Starts from an empty list, and date is set to the current moment.
        this.getAdapter().clearItems();
        this.date = Calendar.getInstance();
        this.getAdapter().notifyDataSetChanged();
        Calendar calendar = this.date;
        if (calendar == null) {
            Intrinsics.throwNpe();
        }

        // Month gets +1 because Calendar.MONTH is 0-based. The values are stored as plain numbers
        // without padding, matching the pickers' output.
        this.SelectedYear = String.valueOf(calendar.get(Calendar.YEAR));
        calendar = this.date;
        if (calendar == null) {
            Intrinsics.throwNpe();
        }

        this.SelectedMonth = String.valueOf(calendar.get(Calendar.MONTH) + 1);
        calendar = this.date;
        if (calendar == null) {
            Intrinsics.throwNpe();
        }

        this.SelectedDay = String.valueOf(calendar.get(Calendar.DAY_OF_MONTH));
        textView = (TextView) this.getCachedView(ViewIds.txtDate);
        Intrinsics.checkExpressionValueIsNotNull(textView, "txtDate");
        // Both fields start at today in the same year-month-day form the pickers write.
        textView.setText(((new StringBuilder()).append(this.SelectedYear).append("-").append(this.SelectedMonth).append("-").append(this.SelectedDay)).toString());
        textView = (TextView) this.getCachedView(ViewIds.txtDate1);
        Intrinsics.checkExpressionValueIsNotNull(textView, "txtDate1");
        textView.setText(((new StringBuilder()).append(this.SelectedYear).append("-").append(this.SelectedMonth).append("-").append(this.SelectedDay)).toString());
        textView = (TextView) this.getCachedView(ViewIds.txtDate);
        Intrinsics.checkExpressionValueIsNotNull(textView, "txtDate");
        // Both range ends are read from txtDate, which equals txtDate1 at this point, so the first
        // request covers today only.
        String startDate = textView.getText().toString();
        textView = (TextView) this.getCachedView(ViewIds.txtDate);
        Intrinsics.checkExpressionValueIsNotNull(textView, "txtDate");
        String endDate = textView.getText().toString();
        this.loadDraws(startDate, endDate);
    }

    /**
     * Maps a view id to the View found for it. getCachedView fills it on demand and
     * clearCachedViews empties it.
     */
    private HashMap viewCache;

    // Looks a view up by id once and caches it; null while there is no root view.
    public View getCachedView(int id) {
        // Created on the first lookup and kept afterwards; clearCachedViews only empties it.
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        // A cached null counts as a miss, so an id not found in the layout is searched again on
        // every call.
        View view = (View) viewCache.get(id);
        if (view == null) {
            View root = getView();
            // With no root view yet, or after it is destroyed, the lookup returns null and caches
            // nothing.
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            // The result is stored even when findViewById returns null.
            viewCache.put(id, view);
        }
        return view;
    }

    /**
     * Called from onDestroyView so that views from a destroyed layout are not returned after a new
     * view is created.
     */
    @Override
    public void clearCachedViews() {
        if (viewCache != null) viewCache.clear();
    }
}
