// Stand-in for the backend's export of parking sessions: a real PDF (A4, one table) of the sessions
// asked for, made with OpenPDF.
package stubserver;

import com.lowagie.text.Document;
import com.lowagie.text.Font;
import com.lowagie.text.PageSize;
import com.lowagie.text.Paragraph;
import com.lowagie.text.Phrase;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfWriter;

import java.io.ByteArrayOutputStream;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class SessionsPdf {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("dd MMM yyyy, h:mma", Locale.ENGLISH);

    @SuppressWarnings("unchecked")
    static byte[] render(String name, List<Map<String, Object>> sessions, CarParks parks) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Document document = new Document(PageSize.A4, 36, 36, 48, 36);
        PdfWriter.getInstance(document, out);
        document.open();
        document.add(new Paragraph("Parking session history", new Font(Font.HELVETICA, 18, Font.BOLD)));
        document.add(new Paragraph((name == null ? "" : name + ", ") + "generated "
                + ZonedDateTime.now(parks.zone).format(TIME) + ", " + sessions.size() + " session(s)"));
        document.add(new Paragraph(" "));
        PdfPTable table = new PdfPTable(new float[] {2, 4, 3, 3, 2, 2, 2});
        table.setWidthPercentage(100);
        Font head = new Font(Font.HELVETICA, 9, Font.BOLD);
        Font cell = new Font(Font.HELVETICA, 9);
        for (String title : List.of("Vehicle", "Car park", "Start", "End", "Minutes", "Amount", "Payment")) {
            table.addCell(new PdfPCell(new Phrase(title, head)));
        }
        for (Map<String, Object> s : sessions) {
            Map<String, Object> location = (Map<String, Object>) s.get("location");
            Map<String, Object> bill = (Map<String, Object>) s.get("bill");
            boolean season = Boolean.TRUE.equals(s.get("isSeason"));
            List<String> row = List.of(
                    s.get("vehicle").toString(),
                    location.get("address") + " (" + location.get("carParkId") + ")",
                    parks.at(Long.parseLong(s.get("started").toString())).format(TIME),
                    parks.at(Long.parseLong(s.get("ended").toString())).format(TIME),
                    ((Map<String, Object>) s.get("totalDuration")).get("amount").toString(),
                    "$" + bill.get("amount"),
                    bill.get("amount").equals("0.00") ? (season ? "Season" : "Free") : bill.get("paymentStatus").toString());
            for (String text : row) table.addCell(new PdfPCell(new Phrase(text, cell)));
        }
        document.add(table);
        document.close();
        return out.toByteArray();
    }
}
