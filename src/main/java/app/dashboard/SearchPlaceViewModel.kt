/*
 * Runs place search and coordinate lookup requests and posts each result or exception to its own
 * LiveData as a Resource.
 */
package app.dashboard

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.base.Resource
import kotlinx.coroutines.launch
import welratec.trakzee.models.SearchedPlaceBean
import welratec.trakzee.models.SearchedPlaceCoordinatesBean

class SearchPlaceViewModel : BaseViewModel() {

	val placeSearchData = MutableLiveData<Resource<SearchedPlaceBean>>()
	val placeCoordinatesData = MutableLiveData<Resource<SearchedPlaceCoordinatesBean>>()

	fun loadPlaceCoordinates(placeId: String, placeName: String) {
		viewModelScope.launch {
			try {
				// No success check is made: any value returned is posted as Success, and only a
				// thrown exception gives an Error.
				val data = api.getPlaceCoordinates(placeId, placeName)
				placeCoordinatesData.value = Resource.Success(data)
			} catch (e: Exception) {
				e.printStackTrace()
				placeCoordinatesData.value = Resource.Error(e)
			}
		}
	}

	fun searchPlace(placeName: String) {
		viewModelScope.launch {
			try {
				// Each call launches its own coroutine, so when searches overlap, placeSearchData
				// ends with whichever finishes last, not necessarily the newest query.
				val data = api.getSearchedPlace(placeName)
				placeSearchData.value = Resource.Success(data)
			} catch (e: Exception) {
				e.printStackTrace()
				placeSearchData.value = Resource.Error(e)
			}
		}
	}
}
