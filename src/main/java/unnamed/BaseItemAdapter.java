/*
 * Maps adapter positions to page numbers of a PDF document and hands each holder its page to bind.
 * The page count comes from the document unless a page list narrows it. Recycled holders are told,
 * so they can let go of what they bound.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Adapter over the pages of a PDF document; with a page list only those pages are shown.
 */
public abstract class BaseItemAdapter<VH extends BaseItemViewHolder> extends RecyclerView.Adapter<VH> {

    public MuPdfUtils.PdfDocument pdfRender;
    public List<Integer> pageList;

    public void setPdfRender(MuPdfUtils.PdfDocument pdfRender) {
        this.pdfRender = pdfRender;
    }

    public void setPageList(List<Integer> pageList) {
        this.pageList = pageList;
    }

    public int getPageIndex(int position) {
        // With a page list of [4, 7], position 1 binds page 7; without a list, the position is the
        // page number.
        return pageList != null ? pageList.get(position) : position;
    }

    @Override
    public int getItemCount() {
        // Until a document is set the list is empty, even if a page list is already there.
        if (pdfRender == null) {
            return 0;
        }
        return pageList != null ? pageList.size() : pdfRender.getPageCount();
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        holder.bindPage(position, getPageIndex(position), pdfRender);
    }

    @Override
    public void onViewRecycled(@NonNull VH holder) {
        super.onViewRecycled(holder);
        // recycle runs onRecycled, the holder's hook for giving back what bindPage set up.
        holder.recycle();
    }
}
