/*
 * Stands in for PdfRenderer and its Page under Robolectric. The constructor counts the pages once,
 * from the file descriptor, and getPageCount returns that count. openPage builds a real Page by
 * reflection, and the nested shadow empties that Page's constructor. render fills the target
 * bitmap with white, and both close methods do nothing.
 */
package sg.gov.lanmerel.parking.history

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import com.lowagie.text.pdf.PdfReader
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import java.io.FileInputStream

/**
 * The host's PDF engine under Robolectric, which has none: a document's pages are counted with
 * OpenPDF and each page renders as a blank white sheet.
 */
@Implements(PdfRenderer::class)
class ShadowPdfRenderer {
    /**
     * The renderer being shadowed; it is passed to every Page it opens.
     */
    @RealObject
    private lateinit var real: PdfRenderer
    private var pages = 0

    @Implementation
    protected fun __constructor__(input: ParcelFileDescriptor) {
        // OpenPDF parses the document from the descriptor; only the page count is kept.
        pages = PdfReader(FileInputStream(input.fileDescriptor)).numberOfPages
    }

    @Implementation
    protected fun getPageCount(): Int = pages

    /**
     * Calls Page's (renderer, index) constructor reflectively; ShadowPage replaces that
     * constructor with an empty one.
     */
    @Implementation
    protected fun openPage(index: Int): PdfRenderer.Page = ReflectionHelpers.callConstructor(
        PdfRenderer.Page::class.java,
        ClassParameter.from(PdfRenderer::class.java, real),
        ClassParameter.from(Int::class.javaPrimitiveType, index)
    )

    @Implementation
    protected fun close() {
    }

    @Implements(PdfRenderer.Page::class)
    class ShadowPage {
        @Implementation
        protected fun __constructor__(renderer: PdfRenderer, index: Int) {
        }

        @Implementation
        protected fun render(destination: Bitmap, destClip: Rect?, transform: Matrix?, renderMode: Int) {
            // Paints the whole bitmap, whatever the clip, transform or render mode.
            destination.eraseColor(Color.WHITE)
        }

        @Implementation
        protected fun close() {
        }
    }
}
