/*
 * Writes the object's documents to the database: cached documents, when there are any, first
 * replace the view model's list, and the filtered result is then handed to ExpiryItemDao.update.
 */
package welratec.trakzee.reports.addobject

import welratec.trakzee.models.AttachmentItem
import welratec.trakzee.roomdatabase.ExpiryItemDao
import welratec.trakzee.extra.AreaMeasurementCache
import welratec.trakzee.extra.VTSApplication
import welratec.trakzee.roomdatabase.AppDatabase

internal class AddObjectDocumentsCoroutine(private val activity: AddObjectDetailActivity) {
   suspend operator fun invoke() {
        val cachedDocuments = AreaMeasurementCache.getCachedDocuments()

      // An empty cache leaves the view model's existing documents untouched, so the filter below
      // runs on whatever list was already there.
      if (cachedDocuments.isNotEmpty()) {
           this.activity.viewModel.addEditObjectItem.documents = cachedDocuments
        }

      val documents = this.activity.viewModel.addEditObjectItem.documents
      // Only documents that are neither uploaded nor deleted are stored
      val pendingDocuments = ArrayList<AttachmentItem>()

      // For example, with three items where one is uploaded and another is deleted, only the third
      // reaches the DAO.
      for (attachmentItem in documents) {
         if (!attachmentItem.isUploaded() && !attachmentItem.isDeleted()) {
            pendingDocuments.add(attachmentItem)
         }
      }

      // The DAO comes from the application-wide AppDatabase instance, not from the activity.
      val documentsDao: ExpiryItemDao = AppDatabase.getInstance(VTSApplication.getInstance()).getExpiryItemDao()
       documentsDao.update(pendingDocuments)
    }
}
