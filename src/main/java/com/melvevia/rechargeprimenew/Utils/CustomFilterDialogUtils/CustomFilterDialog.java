/*
 * Builds a bottom-sheet filter for ledger and recharge reports and hands the user's choices back
 * through LedgerFilterCallBack. openReportFilter inflates the sheet, fills it from its arguments
 * and wires each chooser to showSingleChoiceAlert, which shows one list dialog at a time and
 * reports the chosen row back to that chooser. The start and end date rows go through
 * setDCFromDate and setDCToDate, which share two calendars and two millisecond fields, so picking
 * one end of the range can move the other. When Filter is pressed, display labels are turned into
 * codes through the maps filled by setMapData, and then the callback runs.
 */
package com.melvevia.rechargeprimenew.Utils.CustomFilterDialogUtils;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvevia.rechargeprimenew.R;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.TimeZone;

/**
 * This class handle the Filter Setting
 */
public class CustomFilterDialog {


    /**
     * Today's date as read once in the constructor, with the month stored as 1 to 12; the date
     * handlers use it to spot a pick made on that day or in that month.
     */
    private final int currentYear, currentMonth, currentDay;
    /**
     * Millisecond values of the current range start and end, compared to detect a start after the
     * end; each date handler refreshes both once it finishes.
     */
    private long from_mill;
    private long to_Mill;
    Activity mActivity;

    private HashMap<String, Integer> debitCreditTypesMap = new HashMap<>();
    private HashMap<String, Integer> walletTypesMap = new HashMap<>();
    private String[] walletTypesArray = new String[]{};
    /**
     * Holds the criteria label sent by the most recent Filter press, or an empty string when the
     * placeholder was left selected.
     */
    private String selectedCriteria = "";
    private AlertDialog singleChoiceDialog;
    /**
     * Row currently checked in the open single-choice dialog; it is set from the caller's index
     * and overwritten on each tap.
     */
    private int selectedIndex;

    private HashMap<String, Integer> disputeStatusMap = new HashMap<>();
    /**
     * Each dispute array lists display labels that are keys in its matching map, so the two must
     * stay spelled exactly alike for lookups to work.
     */
    private String[] disputeStatusArray = new String[]{":: Select Status ::", "UNDER REVIEW", "REFUNDED", "REJECTED"};
    private HashMap<String, Integer> disputeDateTypeMap = new HashMap<>();
    private String[] disputeDateTypeArray = new String[]{"Accept Reject Date", "Recharge Date", "Request Date"};
    private HashMap<String, Integer> disputeCriteriaMap = new HashMap<>();
    private String[] disputeCriteriaArray = new String[]{":: Select Criteria ::", "Account No.", "Transaction ID"};
    /**
     * Index 0 of this and the other ledger arrays is a placeholder, shown when no value was passed
     * in.
     */
    private String[] ledgerServiceArray = new String[]{"Select Services", "Transaction via Admin", "Added By users", "Cashback", "Refund", "Recharge"};
    /**
     * "ALL" has no number of its own; the filter button sends 5000 in its place.
     */
    private String[] ledgerChooseTopArray = new String[]{"10", "50", "100", "500", "ALL"};
    private String[] ledgerdebitCreditArray = new String[]{"Select Criteria", "Debit", "Credit"};
    private HashMap<String, Integer> ledgerServiceMap = new HashMap<>();

    private Calendar myCalendarFrom;
    private Calendar myCalendarTo;
    private HashMap<String, String> statusMap = new HashMap<>();
    private String refundStatus = "0";
    /**
     * Loaded from resources in the constructor; index 0 of each is the default shown for recharge
     * status and criteria.
     */
    String[] arraystatus, arrayCriteria;


    /**
     * Needs a live Activity: it reads two string arrays from its resources here and later inflates
     * views and builds dialogs with it. Because the date is read only here, "today" in the date
     * rules means the day this instance was created.
     */
    public CustomFilterDialog(Activity mActivity) {
        this.mActivity = mActivity;
        arraystatus = mActivity.getResources().getStringArray(R.array.status);
        arrayCriteria = mActivity.getResources().getStringArray(R.array.criteria);
        setMapData();
        Calendar calendar = Calendar.getInstance(TimeZone.getDefault());
        currentYear = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so adding one gives 1 to 12; this is why the date handlers
        // compare it with monthOfYear + 1.
        currentMonth = calendar.get(Calendar.MONTH) + 1;
        currentDay = calendar.get(Calendar.DAY_OF_MONTH);
        // Both range ends start at the same instant, an empty range ending now.
        from_mill = calendar.getTimeInMillis();
        to_Mill = from_mill;
        // These calendars outlive each openReportFilter call. The pickers therefore open on the
        // last date chosen through this instance, not on the startDate/endDate texts passed in.
        myCalendarTo = Calendar.getInstance();
        myCalendarFrom = Calendar.getInstance();
    }

    /**
     * Maps each label shown in a chooser to the code sent with the filter. Lookups use the exact
     * label text, so a label changed in an array without the same change here no longer resolves.
     */
    void setMapData() {
        debitCreditTypesMap.put("Fund Credit", 4);
        debitCreditTypesMap.put("Fund Debit", 5);

        disputeStatusMap.put(":: Select Status ::", 0);
        disputeStatusMap.put("UNDER REVIEW", 2);
        disputeStatusMap.put("REFUNDED", 3);
        disputeStatusMap.put("REJECTED", 4);

        disputeDateTypeMap.put("Accept Reject Date", 1);
        disputeDateTypeMap.put("Recharge Date", 2);
        disputeDateTypeMap.put("Request Date", 3);

        disputeCriteriaMap.put(":: Select Criteria ::", 0);
        disputeCriteriaMap.put("Account No.", 2);
        disputeCriteriaMap.put("Transaction ID", 4);

        // The codes do not follow the array order: "Recharge", the last entry of
        // ledgerServiceArray, maps to 1, and "Cashback" maps to 3.
        ledgerServiceMap.put("Select Services", 0);
        ledgerServiceMap.put("Transaction via Admin", 2);
        ledgerServiceMap.put("Added By users", 4);
        ledgerServiceMap.put("Cashback", 3);
        ledgerServiceMap.put("Refund", 5);
        ledgerServiceMap.put("Recharge", 1);

        // Codes are stored as strings because the recharge branch of the filter button passes them
        // straight on as serviceId; the placeholder maps to "4", not to an empty value.
        statusMap.put("Select Status", "4");
        statusMap.put("Failed", "0");
        statusMap.put("Pending", "1");
        statusMap.put("Success", "2");
        statusMap.put("Refund", "3");

    }

    /**
     * This method used for display the Ledger / Recharge report filter
     */
    public void openReportFilter(final String dialogType, String startDate, String endDate, String mobileNo, int top, String status, String statusText, String criteria, String criteriaValue, final LedgerFilterCallBack mLedgerFilterCallBack) {
        // Each call builds a new sheet and new listeners; only the calendars, the millisecond
        // fields, selectedCriteria and the single-choice dialog state carry over between calls.
        // statusText and criteria fall back to the first entry of the matching array when they are
        // null or empty.
        final BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(mActivity);
        View sheetView = mActivity.getLayoutInflater().inflate(R.layout.ledger_filter, null);

        LinearLayout container = sheetView.findViewById(R.id.container);
        ImageView mobileNumberLeftIcon = sheetView.findViewById(R.id.mobileNumberLeftIcon);
        LinearLayout startDateView = sheetView.findViewById(R.id.startDateView);
        AppCompatTextView mobileNumTitle = sheetView.findViewById(R.id.mobileNumTitle);
        AppCompatTextView tv_refundStatusChooser = sheetView.findViewById(R.id.tv_refundStatusChooser);
        final AppCompatTextView startDateTv = sheetView.findViewById(R.id.startDate);
        startDateTv.setText(startDate);
        LinearLayout endDateView = sheetView.findViewById(R.id.endDateView);
        final AppCompatTextView endDateTv = sheetView.findViewById(R.id.endDate);
        endDateTv.setText(endDate);
        LinearLayout walletTypeView = sheetView.findViewById(R.id.walletTypeView);
        final AppCompatTextView walletType = sheetView.findViewById(R.id.walletTypeChooser);
        LinearLayout mobileView = sheetView.findViewById(R.id.mobileView);
        final AppCompatEditText mobileNoEt = sheetView.findViewById(R.id.mobileNoEt);
        mobileNoEt.setText(mobileNo);
        LinearLayout topChooserView = sheetView.findViewById(R.id.topChooserView);
        final AppCompatTextView topChooserTv = sheetView.findViewById(R.id.topChooser);
        // top is shown as text and matched against ledgerChooseTopArray as text. A value such as
        // 5000, which Filter sends for "ALL", is not in the array, so the chooser then opens with
        // no row checked, while Filter still parses it back to 5000.
        topChooserTv.setText(top + "");
        LinearLayout refundStatusChooserView = sheetView.findViewById(R.id.refundStatusChooserView);
        final AppCompatTextView refundStatusChooser = sheetView.findViewById(R.id.refundStatusChooser);
        LinearLayout dateTypeChooserView = sheetView.findViewById(R.id.dateTypeChooserView);
        final AppCompatTextView dateTypeChooserText = sheetView.findViewById(R.id.dateTypeChooser);
        LinearLayout criteriaChooserView = sheetView.findViewById(R.id.criteriaChooserView);
        final AppCompatTextView criteriaChooser = sheetView.findViewById(R.id.criteriaChooser);
        LinearLayout criteriaView = sheetView.findViewById(R.id.criteriaView);
        final TextView criteriaTitle = sheetView.findViewById(R.id.criteriaTitle);
        final AppCompatEditText criteriaEt = sheetView.findViewById(R.id.criteriaEt);
        Button filterBtn = sheetView.findViewById(R.id.filter);
        // dialogType is compared ignoring case; any other type keeps the layout's default
        // visibility and gets only the top, date-type and date listeners further down.
        if (dialogType.equalsIgnoreCase("LedgerReport")) {
            mobileView.setVisibility(View.GONE);
            tv_refundStatusChooser.setText("Choose Service");
            criteriaEt.setHint("Transaction No.");
            refundStatusChooser.setHint("Select Service");
            refundStatusChooser.setText(statusText != null && !statusText.isEmpty() ? statusText : ledgerServiceArray[0]);
            criteriaChooser.setText(criteria != null && !criteria.isEmpty() ? criteria : ledgerdebitCreditArray[0]);
            criteriaChooser.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Empty text checks the first row; text that is not an entry gives -1 from
                    // indexOf, and the list then opens with nothing checked. The other choosers
                    // work out their index the same way.
                    int index = criteriaChooser.getText().toString().length() == 0 ? 0 : Arrays.asList(ledgerdebitCreditArray).indexOf(criteriaChooser.getText().toString());
                    showSingleChoiceAlert(ledgerdebitCreditArray, index, "Choose Criteria", "Choose Any Criteria", new SingleChoiceDialogCallBack() {
                        @Override
                        public void onPositiveClick(int which) {
                            criteriaChooser.setText(ledgerdebitCreditArray[which]);
                            // Index 0 is the placeholder, so the generic prompt comes back instead
                            // of a title such as "Enter Select Criteria".
                            if (which == 0) {
                                criteriaTitle.setText("Enter Criteria");
                                criteriaEt.setHint("Enter Criteria");
                            } else {
                                criteriaTitle.setText("Enter " + ledgerdebitCreditArray[which]);
                                criteriaEt.setHint("Enter " + ledgerdebitCreditArray[which] + " Transaction No.");
                            }
                        }

                        @Override
                        public void onNegativeClick() {

                        }
                    });
                }
            });
            refundStatusChooser.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int index = refundStatusChooser.getText().toString().length() == 0 ? 0 : Arrays.asList(ledgerServiceArray).indexOf(refundStatusChooser.getText().toString());
                    showSingleChoiceAlert(ledgerServiceArray, index, "Services", "Choose services", new SingleChoiceDialogCallBack() {
                        @Override
                        public void onPositiveClick(int which) {
                            refundStatusChooser.setText(ledgerServiceArray[which]);
                        }

                        @Override
                        public void onNegativeClick() {

                        }
                    });
                }
            });
        } else if (dialogType.equalsIgnoreCase("RechargeReport")) {
            // Mobile number and date type are hidden, and both criteria rows are made visible
            // whatever the layout's defaults are.
            mobileView.setVisibility(View.GONE);
            dateTypeChooserView.setVisibility(View.GONE);
            criteriaChooserView.setVisibility(View.VISIBLE);
            criteriaView.setVisibility(View.VISIBLE);
            criteriaEt.setHint("Enter Value");
            refundStatusChooser.setHint("Select Status");
            tv_refundStatusChooser.setText("Choose Status");
            refundStatusChooser.setText(statusText != null && !statusText.isEmpty() ? statusText : arraystatus[0]);
            criteriaChooser.setText(criteria != null && !criteria.isEmpty() ? criteria : arrayCriteria[0]);

            // The wallet chooser lists walletTypesArray; when that array has no entries,
            // showSingleChoiceAlert shows the error message in place of rows.
            walletType.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int index = walletType.getText().toString().length() == 0 ? 0 : Arrays.asList(walletTypesArray).indexOf(walletType.getText().toString());
                    showSingleChoiceAlert(walletTypesArray, index, "Wallet Type", "Choose Wallet Type", new SingleChoiceDialogCallBack() {
                        @Override
                        public void onPositiveClick(int which) {
                            walletType.setText(walletTypesArray[which]);
                        }

                        @Override
                        public void onNegativeClick() {

                        }
                    });
                }
            });

            refundStatusChooser.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int index = refundStatusChooser.getText().toString().length() == 0 ? 0 : Arrays.asList(arraystatus).indexOf(refundStatusChooser.getText().toString());
                    showSingleChoiceAlert(arraystatus, index, "Status", "Choose Status", new SingleChoiceDialogCallBack() {
                        @Override
                        public void onPositiveClick(int which) {
                            refundStatusChooser.setText(arraystatus[which]);
                        }

                        @Override
                        public void onNegativeClick() {

                        }
                    });
                }
            });
            criteriaChooser.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int index = criteriaChooser.getText().toString().length() == 0 ? 0 : Arrays.asList(arrayCriteria).indexOf(criteriaChooser.getText().toString());
                    showSingleChoiceAlert(arrayCriteria, index, "Select Criteria", "Choose Any Criteria", new SingleChoiceDialogCallBack() {
                        @Override
                        public void onPositiveClick(int which) {
                            criteriaChooser.setText(arrayCriteria[which]);
                            if (which == 0) {
                                criteriaTitle.setText("Enter Criteria");
                                criteriaEt.setHint("Enter Criteria");
                            } else {
                                criteriaTitle.setText("Enter " + arrayCriteria[which]);
                                criteriaEt.setHint("Enter " + arrayCriteria[which]);
                            }
                        }

                        @Override
                        public void onNegativeClick() {

                        }
                    });
                }
            });
        }
        // Listeners from here down are attached for every dialogType.
        topChooserTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int index = topChooserTv.getText().toString().length() == 0 ? 0 : Arrays.asList(ledgerChooseTopArray).indexOf(topChooserTv.getText().toString());
                showSingleChoiceAlert(ledgerChooseTopArray, index, "Select Top", "Choose Top", new SingleChoiceDialogCallBack() {
                    @Override
                    public void onPositiveClick(int which) {
                        topChooserTv.setText(ledgerChooseTopArray[which]);
                    }

                    @Override
                    public void onNegativeClick() {

                    }
                });
            }
        });
        dateTypeChooserText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int index = dateTypeChooserText.getText().toString().length() == 0 ? 0 : Arrays.asList(disputeDateTypeArray).indexOf(dateTypeChooserText.getText().toString());
                showSingleChoiceAlert(disputeDateTypeArray, index, "Date Type", "Choose Date Type", new SingleChoiceDialogCallBack() {
                    @Override
                    public void onPositiveClick(int which) {
                        dateTypeChooserText.setText(disputeDateTypeArray[which]);
                    }

                    @Override
                    public void onNegativeClick() {

                    }
                });
            }
        });


        // Both date rows pass both text views, so a pick on one side can rewrite the other.
        startDateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setDCFromDate(startDateTv, endDateTv);
            }
        });
        endDateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setDCToDate(startDateTv, endDateTv);
            }
        });

        filterBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sheet is dismissed before the callback runs, and it is dismissed even when
                // no callback was given.
                mBottomSheetDialog.dismiss();
                if (mLedgerFilterCallBack != null) {
                    if (dialogType.equalsIgnoreCase("RechargeReport")) {
                        // Worked example: top "ALL" becomes 5000 and "100" becomes 100. A status
                        // label such as "Pending" is looked up in statusMap and sent as "1"; a
                        // label that is not a key there is sent as null. A criteria label equal to
                        // "Select Criteria", ignoring case, is sent as an empty string and is also
                        // stored in selectedCriteria.
                        mLedgerFilterCallBack.onSubmitClick(startDateTv.getText().toString(), endDateTv.getText().toString(), mobileNoEt.getText().toString(), topChooserTv.getText().toString().equalsIgnoreCase("ALL") ? 5000 : Integer.parseInt(topChooserTv.getText().toString()), statusMap.get(refundStatusChooser.getText().toString().trim()), refundStatusChooser.getText().toString().trim(),
                                selectedCriteria = !criteriaChooser.getText().toString().trim().equalsIgnoreCase("Select Criteria") ? criteriaChooser.getText().toString().trim() : "", criteriaEt.getText().toString().trim());

                    } else if (dialogType.equalsIgnoreCase("LedgerReport")) {
                        // The ledger branch converts the service label through ledgerServiceMap
                        // and string concatenation, so "Refund" is sent as "5" and a label with no
                        // entry as the text "null". Unlike the recharge branch, the label is
                        // looked up without trimming.
                        mLedgerFilterCallBack.onSubmitClick(startDateTv.getText().toString(), endDateTv.getText().toString(), mobileNoEt.getText().toString(), topChooserTv.getText().toString().equalsIgnoreCase("ALL") ? 5000 : Integer.parseInt(topChooserTv.getText().toString()), ledgerServiceMap.get(refundStatusChooser.getText().toString()) + "", refundStatusChooser.getText().toString().trim(),
                                selectedCriteria = !criteriaChooser.getText().toString().trim().equalsIgnoreCase("Select Criteria") ? criteriaChooser.getText().toString().trim() : "", criteriaEt.getText().toString().trim());
                    }
                }
            }
        });
        // The content is set only after every listener is attached, and show() then makes the
        // sheet visible.
        mBottomSheetDialog.setContentView(sheetView);
        mBottomSheetDialog.show();
    }

    /**
     * This Handle the From Date Setting
     *
     * @param fromDate
     * @param toDate
     */
    void setDCFromDate(final TextView fromDate, final TextView toDate) {
        // Opens a picker on the last start date chosen and, once a date is set, moves the end date
        // so the range stays in order. The max date is the current moment, so a start date can
        // never lie in the future.
        DatePickerDialog mDatePickerDialog = new DatePickerDialog(mActivity,
                new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int years, int monthOfYear, int dayOfMonth) {
                        // Only year, month and day are set; the time of day stays whatever
                        // myCalendarFrom already holds, and that time is part of from_mill.
                        myCalendarFrom.set(Calendar.YEAR, years);
                        myCalendarFrom.set(Calendar.MONTH, monthOfYear);
                        myCalendarFrom.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        SimpleDateFormat mdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                        fromDate.setText(mdf.format(myCalendarFrom.getTime()));

                        Date mSelectedDate = myCalendarFrom.getTime();
                        from_mill = mSelectedDate.getTime();
                        // When the new start falls after the current end, the end is pulled up to
                        // the start so the range never runs backwards.
                        if (from_mill > to_Mill) {
                            toDate.setText(fromDate.getText());
                            myCalendarTo.setTime(myCalendarFrom.getTime());
                        } else if (currentDay == dayOfMonth && currentMonth == monthOfYear + 1 && currentYear == years) {
                            toDate.setText(fromDate.getText());
                            myCalendarTo.setTime(myCalendarFrom.getTime());
                        } else if (currentDay != dayOfMonth && currentMonth == monthOfYear + 1 && currentYear == years) {
                            Calendar yesterdayDate = Calendar.getInstance(TimeZone.getDefault());
                            yesterdayDate.add(Calendar.DAY_OF_YEAR, -1);
                            String yesterDayDate = mdf.format(yesterdayDate.getTime());
                            toDate.setText(yesterDayDate);
                            myCalendarTo.setTime(yesterdayDate.getTime());
                        } else if (currentMonth != monthOfYear + 1 && currentYear == years || currentMonth == monthOfYear + 1 && currentYear != years || currentMonth != monthOfYear + 1 && currentYear != years) {
                            // last day of the selected month
                            Calendar lastDate = Calendar.getInstance(TimeZone.getDefault());
                            // The remaining case, a month or year other than the current one, ends
                            // the range on the last day of the start's month. From the 10th of a
                            // 31-day month, adding a month gives the 10th of the next month, day 1
                            // gives its first day, and stepping back one day gives the 31st.
                            // Setting day 1 before stepping back keeps a short next month from
                            // changing the result.
                            lastDate.setTime(myCalendarFrom.getTime());
                            lastDate.add(Calendar.MONTH, 1);
                            lastDate.set(Calendar.DAY_OF_MONTH, 1);
                            lastDate.add(Calendar.DAY_OF_MONTH, -1);
                            String lastDateOfMonth = mdf.format(lastDate.getTime());
                            toDate.setText(lastDateOfMonth);
                            myCalendarTo.setTime(lastDate.getTime());
                        }
                        // Read from myCalendarTo after the chain, because every branch sets that
                        // calendar; the last three branches together cover every date, so one
                        // branch always runs.
                        to_Mill = myCalendarTo.getTimeInMillis();
                    }
                }, myCalendarFrom.get(Calendar.YEAR), myCalendarFrom.get(Calendar.MONTH),
                myCalendarFrom.get(Calendar.DAY_OF_MONTH));
        mDatePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        mDatePickerDialog.show();
    }

    /**
     * This Handle the To Date Setting
     *
     * @param fromDate
     * @param toDate
     */
    void setDCToDate(final TextView fromDate, final TextView toDate) {
        // Mirrors setDCFromDate for the end of the range: the picker opens on the last end date,
        // is capped at now, and moves the start date to keep the range in order.
        DatePickerDialog mDatePickerDialog = new DatePickerDialog(mActivity,
                new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int years, int monthOfYear, int dayOfMonth) {
                        myCalendarTo.set(Calendar.YEAR, years);
                        myCalendarTo.set(Calendar.MONTH, monthOfYear);
                        myCalendarTo.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        SimpleDateFormat mdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                        toDate.setText(mdf.format(myCalendarTo.getTime()));

                        Date mSelectedDate = myCalendarTo.getTime();
                        to_Mill = mSelectedDate.getTime();
                        // An end before the current start pulls the start back to the same day.
                        if (from_mill > to_Mill) {
                            fromDate.setText(toDate.getText());
                            myCalendarFrom.setTime(myCalendarTo.getTime());
                        } else if (currentDay == dayOfMonth && currentMonth == monthOfYear + 1 && currentYear == years) {
                            fromDate.setText(toDate.getText());
                            myCalendarFrom.setTime(myCalendarTo.getTime());

                        } else if ((currentDay != dayOfMonth && currentMonth == monthOfYear + 1 && currentYear == years) || currentMonth != monthOfYear + 1 && currentYear == years || currentMonth == monthOfYear + 1 && currentYear != years || currentMonth != monthOfYear + 1 && currentYear != years) {
                            // first day of the selected month
                            Calendar firstDate = Calendar.getInstance(TimeZone.getDefault());
                            // Every other end date moves the start to the first of the end's own
                            // month, even when the old start already lay inside that month; an end
                            // on the 17th gives a start on the 1st. The long condition above is
                            // true for every date not caught earlier.
                            firstDate.setTime(myCalendarTo.getTime());
                            firstDate.set(Calendar.DAY_OF_MONTH, 1);
                            String firstDateOfMonth = mdf.format(firstDate.getTime());
                            fromDate.setText(firstDateOfMonth);
                            myCalendarFrom.setTime(firstDate.getTime());
                        }
                        // from_mill is refreshed from myCalendarFrom, so the next pick on either
                        // side compares against the range actually shown.
                        from_mill = myCalendarFrom.getTimeInMillis();
                    }
                }, myCalendarTo.get(Calendar.YEAR), myCalendarTo.get(Calendar.MONTH),
                myCalendarTo.get(Calendar.DAY_OF_MONTH));
        mDatePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        mDatePickerDialog.show();
    }

    /**
     * Callback for the fund debit / credit filter
     */
    public interface FundDebitCreditCallBack {
        void onSubmitClick(String fromDate, String toDate, String fundAmount, boolean isCredit, int debitCreditType, String availableBalance, int walletType, String remarks, String otpText);
    }

    /**
     * Receives the filter values: top is 5000 for "ALL", serviceId is the code looked up from the
     * status or service label, serviceName is that label, and criteria is empty when the
     * placeholder was left selected.
     */
    public interface LedgerFilterCallBack {
        void onSubmitClick(String fromDate, String toDate, String mobileNo, int top, String serviceId, String serviceName, String criteria, String criteriaValue);
    }

    /**
     * Shows a single-choice list with the given row checked and, on Select, reports the row held
     * at that moment. The row is kept in the selectedIndex field and updated on each tap; one
     * field is enough because only one such dialog is shown at a time.
     */
    public void showSingleChoiceAlert(final String[] choiceData, int selectedIndex, final String title, final String errorMessage, final SingleChoiceDialogCallBack singleChoiceDialogCallBack) {

        this.selectedIndex = selectedIndex;

        // A call made while a list is still showing is dropped, so a double tap on a chooser does
        // not stack two dialogs that would share one selectedIndex.
        if (singleChoiceDialog != null && singleChoiceDialog.isShowing())
            return;

        final AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        builder.setTitle(title);
        if (choiceData.length == 0) {
            // With an empty list the dialog shows errorMessage instead of rows, wrapped in a font
            // colour through Html.fromHtml.
            builder.setMessage(Html.fromHtml("<font color='#646464'>" + errorMessage + "</font>"));
        }
        // An index of -1, which callers pass when the current text is not in the array, pre-checks
        // no row; Select then leaves the choice as it was until a row is tapped.
        builder.setSingleChoiceItems(choiceData, this.selectedIndex, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                CustomFilterDialog.this.selectedIndex = which;
            }
        });
        builder.setPositiveButton("Select", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // A negative index, meaning no row was checked and none tapped, closes the dialog
                // without calling back.
                if (singleChoiceDialogCallBack != null && CustomFilterDialog.this.selectedIndex >= 0)
                    singleChoiceDialogCallBack.onPositiveClick(CustomFilterDialog.this.selectedIndex);
            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (singleChoiceDialogCallBack != null)
                    singleChoiceDialogCallBack.onNegativeClick();
            }
        });

        // The built dialog is kept so that the isShowing check above can see it on the next call.
        singleChoiceDialog = builder.create();
        singleChoiceDialog.show();
    }

    /**
     * onPositiveClick receives the chosen row index, which is never negative; onNegativeClick runs
     * only for the Cancel button, not when the dialog is closed some other way.
     */
    public interface SingleChoiceDialogCallBack {
        void onPositiveClick(int which);

        void onNegativeClick();
    }
}
