/*
 * Thread whose run method only calls ValidationErrors.process.
 */
package dordeto.dto.validation;

final class WorkerThread extends Thread {

	@Override
	public final void run() { ValidationErrors.process(); }
}
