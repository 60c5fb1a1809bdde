/*
 * Turns a bill string into a one-page PDF for Android printing. printDocument hands this adapter
 * to the PrintManager. The framework then calls onLayout, which stores the page attributes, and
 * then onWrite, which draws the text with those attributes and writes the PDF out.
 */
package com.melvevia.rechargeprimenew.Activity;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.pdf.PdfDocument;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;
import android.print.PrintManager;
import android.print.pdf.PrintedPdfDocument;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Prints a bill text as a one-page PDF through Android's print service.
 */
public class MyPrintDocumentAdapter extends PrintDocumentAdapter {
    private final Context context;
    private final String bill;
    /**
     * Set in onLayout and read in onWrite. onWrite depends on the framework calling onLayout
     * first.
     */
    private PrintAttributes attributes;

    public MyPrintDocumentAdapter(Context context, String bill) {
        this.context = context;
        this.bill = bill;
    }

    public void printDocument(String jobName) {
        PrintManager printManager = (PrintManager) context.getSystemService(Context.PRINT_SERVICE);
        // Null attributes let the print dialog choose the defaults. onLayout receives whatever it
        // picks.
        printManager.print(jobName, this, null);
    }

    @Override
    public void onLayout(PrintAttributes oldAttributes, PrintAttributes newAttributes, CancellationSignal cancellationSignal,
                         LayoutResultCallback callback, Bundle extras) {
        // Stored before the cancel check, so the latest attributes are kept even for a cancelled
        // layout.
        attributes = newAttributes;
        if (cancellationSignal.isCanceled()) {
            callback.onLayoutCancelled();
            return;
        }
        // Reports exactly one page whatever the bill's length. The true flag tells the framework
        // the layout changed.
        callback.onLayoutFinished(new PrintDocumentInfo.Builder("recharge_slip.pdf")
                .setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT).setPageCount(1).build(), true);
    }

    @Override
    public void onWrite(PageRange[] pages, ParcelFileDescriptor destination, CancellationSignal cancellationSignal,
                        WriteResultCallback callback) {
        PrintedPdfDocument document = new PrintedPdfDocument(context, attributes);
        PdfDocument.Page page = document.startPage(0);
        Canvas canvas = page.getCanvas();
        Paint paint = new Paint();
        paint.setTextSize(12);
        // Each line of the bill is drawn 48 units from the left, starting at baseline 48 and
        // moving 18 down per line. Three lines land at 48, 66 and 84, and every line goes on this
        // single page.
        float y = 48;
        for (String line : bill.split("\n")) {
            canvas.drawText(line, 48, y, paint);
            y += 18;
        }
        document.finishPage(page);
        try {
            document.writeTo(new FileOutputStream(destination.getFileDescriptor()));
            callback.onWriteFinished(new PageRange[]{PageRange.ALL_PAGES});
        } catch (IOException e) {
            callback.onWriteFailed(e.getMessage());
        } finally {
            // The document is closed whether the write succeeds or fails.
            document.close();
        }
    }
}
