// Stand-in for the app's shrunk type p8.n0_2, the source AppUtils' second constructor takes.
package p8

interface n0_2
