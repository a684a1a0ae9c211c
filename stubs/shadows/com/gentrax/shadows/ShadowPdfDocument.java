/*
 * Records the text drawn on each page's canvas and, in writeTo, builds a minimal PDF in memory: a
 * catalog, a page tree and one font object, then a page object and a content stream for each
 * finished page, followed by a cross-reference table of byte offsets and a trailer.
 */
package com.gentrax.shadows;

import static org.robolectric.util.ReflectionHelpers.ClassParameter.from;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.pdf.PdfDocument;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;

/**
 * A stand-in for the native PDF writer behind android.graphics.pdf.PdfDocument, which Robolectric
 * lacks (its PdfDocument gets no native document, so every startPage fails with "document is
 * closed!"). A page's canvas records the text drawn on it; writeTo writes a small PDF with one page
 * per finished page, at the page's size, showing each text at the place it was drawn, in Helvetica
 * at the paint's text size. Registered in src/test/resources/robolectric.properties.
 */
@Implements(PdfDocument.class)
public class ShadowPdfDocument {
    private final List<TextCanvas> finished = new ArrayList<>();
    private PdfDocument.Page current;
    private boolean closed;

    @Implementation
    protected void __constructor__() {
    }

    @Implementation
    protected PdfDocument.Page startPage(PdfDocument.PageInfo pageInfo) {
        if (closed) throw new IllegalStateException("document is closed!");
        if (current != null) throw new IllegalStateException("Current page not finished!");
        current = ReflectionHelpers.callConstructor(PdfDocument.Page.class,
                from(Canvas.class, new TextCanvas(pageInfo.getPageWidth(), pageInfo.getPageHeight())),
                from(PdfDocument.PageInfo.class, pageInfo));
        return current;
    }

    @Implementation
    protected void finishPage(PdfDocument.Page page) {
        if (closed) throw new IllegalStateException("document is closed!");
        if (page == null || page != current) throw new IllegalStateException("invalid page");
        finished.add((TextCanvas) page.getCanvas());
        current = null;
    }

    @Implementation
    protected void writeTo(OutputStream out) throws IOException {
        if (closed) throw new IllegalStateException("document is closed!");
        if (current != null) throw new IllegalStateException("Current page not finished!");
        ByteArrayOutputStream pdf = new ByteArrayOutputStream();
        List<Integer> offsets = new ArrayList<>();
        StringBuilder kids = new StringBuilder();
        for (int i = 0; i < finished.size(); i++) kids.append(4 + 2 * i).append(" 0 R ");
        write(pdf, "%PDF-1.4\n");
        object(pdf, offsets, "<< /Type /Catalog /Pages 2 0 R >>");
        object(pdf, offsets, "<< /Type /Pages /Kids [ " + kids + "] /Count " + finished.size() + " >>");
        object(pdf, offsets, "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica /Encoding /WinAnsiEncoding >>");
        for (int i = 0; i < finished.size(); i++) {
            TextCanvas page = finished.get(i);
            object(pdf, offsets, "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 " + page.width + " " + page.height
                    + "] /Resources << /Font << /F1 3 0 R >> >> /Contents " + (5 + 2 * i) + " 0 R >>");
            byte[] content = page.content.toString().getBytes(StandardCharsets.ISO_8859_1);
            offsets.add(pdf.size());
            write(pdf, (offsets.size()) + " 0 obj\n<< /Length " + content.length + " >>\nstream\n");
            pdf.write(content);
            write(pdf, "\nendstream\nendobj\n");
        }
        int xref = pdf.size();
        write(pdf, "xref\n0 " + (offsets.size() + 1) + "\n0000000000 65535 f \n");
        for (int offset : offsets) write(pdf, String.format(Locale.ROOT, "%010d 00000 n \n", offset));
        write(pdf, "trailer\n<< /Size " + (offsets.size() + 1) + " /Root 1 0 R >>\nstartxref\n" + xref + "\n%%EOF\n");
        pdf.writeTo(out);
    }

    @Implementation
    protected void close() {
        closed = true;
        finished.clear();
        current = null;
    }

    private static void object(ByteArrayOutputStream pdf, List<Integer> offsets, String body) throws IOException {
        offsets.add(pdf.size());
        write(pdf, offsets.size() + " 0 obj\n" + body + "\nendobj\n");
    }

    private static void write(ByteArrayOutputStream pdf, String text) throws IOException {
        pdf.write(text.getBytes(StandardCharsets.ISO_8859_1));
    }

    /** A page's canvas: each text drawn becomes a PDF text line at its place (PDF's y counts from the bottom). */
    static class TextCanvas extends Canvas {
        final int width;
        final int height;
        final StringBuilder content = new StringBuilder();

        TextCanvas(int width, int height) {
            this.width = width;
            this.height = height;
        }

        /**
         * Only this drawText overload is recorded, so shapes, bitmaps, other text overloads and
         * the paint's typeface never reach the written PDF, unlike Android, which renders all
         * canvas drawing; characters outside 32–255 also come out as '?'.
         */
        @Override
        public void drawText(String text, float x, float y, Paint paint) {
            StringBuilder escaped = new StringBuilder();
            for (char c : text.toCharArray()) {
                if (c == '(' || c == ')' || c == '\\') escaped.append('\\');
                escaped.append(c < 32 || c > 255 ? '?' : c);
            }
            content.append(String.format(Locale.ROOT, "BT /F1 %.1f Tf %.1f %.1f Td (%s) Tj ET\n",
                    paint.getTextSize(), x, height - y, escaped));
        }
    }
}
